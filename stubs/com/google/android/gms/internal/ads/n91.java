// Stand-in for Tink's EngineFactory (here CIPHER, as b): plain Cipher.getInstance.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class n91 {

    public static final n91 b = new n91();

    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
