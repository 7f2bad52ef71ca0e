/*
 * Gives each thread its own object, built on the first get in that thread and chosen by kind. The
 * object is a scratch byte array, a Long zero, a 32-byte ByteBuffer, a Cipher from n91.b.a for one
 * of several AES transformations, a SecureRandom, a Random, or a strict GMT date formatter.
 */
package app.bandwidth;

import com.google.android.gms.internal.ads.n91;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

import util.Utils;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    /**
     * With no argument, kind 2 is used, which gives a 32-byte ByteBuffer per thread.
     */
    public ThreadLocalFactory() {
        this.kind = 2;
    }

    @Override
    public final Object initialValue() {
        try {
            switch (this.kind) {
                case 0:
                    return new byte[512];
                case 1:
                    return 0L;
                case 2:
                    return ByteBuffer.allocate(32);
                case 3:
                    // A GeneralSecurityException from any of these lookups is rethrown unchecked
                    // as IllegalStateException.
                    return (Cipher) n91.b.a("AES/GCM/NoPadding");
                case 4:
                    return (Cipher) n91.b.a("AES/GCM-SIV/NoPadding");
                case 5:
                    return (Cipher) n91.b.a("AES/CTR/NoPadding");
                case 6:
                    return (Cipher) n91.b.a("AES/ECB/NOPADDING");
                case 7:
                    return (Cipher) n91.b.a("AES/CTR/NOPADDING");
                case 8:
                    // One long is drawn and discarded before the generator is returned.
                    SecureRandom secureRandom = new SecureRandom();
                    secureRandom.nextLong();
                    return secureRandom;
                case 9:
                    return new Random();
                default:
                    // Any kind outside 0 to 9 ends up here. Non-lenient parsing rejects
                    // out-of-range fields, and a per-thread instance is needed because
                    // SimpleDateFormat is not thread-safe.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    simpleDateFormat.setLenient(false);
                    simpleDateFormat.setTimeZone(Utils.GMT);
                    return simpleDateFormat;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * kind is not checked, so an unlisted value silently yields the date formatter.
     */
    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }
}
