// Stand-in for Play services' GoogleApi (obfuscated r3.f): the constructor and doBestEffortWrite as c().
package r3;

import android.content.Context;

import app.events.d_2;

import gms.o_2;

import i4.m_2;

public abstract class f_2 {

    public f_2(Context context, d_2 api, o_2 options, e_2 settings) {
    }

    public final m_2 c(int method, Object call) {
        return null;
    }
}
