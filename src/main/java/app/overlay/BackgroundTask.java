/*
 * Runs one of three background jobs, chosen by the mode the constructor pairs with its payload.
 * For an overlay, it looks up the overlay's cached bitmap, blurs it with RenderScript when the
 * options ask for it, and posts the drawable to the main thread. For a Context, it checks whether
 * the ad ID is fake for debug logging and stores the result under a lock. For an nr, it configures
 * the CSI reporter while holding the payload's lock.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.appcompat.widget.b0_2;

import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.sn0;
import com.google.android.gms.internal.ads.wr;

import adid.AdIdClient;

import adlogging.AdLog;

import common.MainThread;
import common.TaskBase;

import core.ServiceRegistry;

import csi.CsiConfigurator;

import services.ServicesUnavailableException;

import java.io.IOException;
import java.util.Map;

/**
 * The constructor sets mode and payload together: 0 for an AdOverlay, 1 for a Context, 2 for an
 * nr.
 */
public final class BackgroundTask extends TaskBase {
  public final Object payload;
  public final int mode;

  public BackgroundTask(Context context) {
    mode=1;
    payload=context;
  }

  public BackgroundTask(AdOverlay overlay) {
    mode=0;
    payload=overlay;
  }

  public BackgroundTask(nr reporter) {
    mode=2;
    payload=reporter;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        b0_2 imageCache = ServiceRegistry.instance.imageCache;
        AdOverlay overlay=(AdOverlay) payload;
        Integer oId = overlay.overlayInfo.options.bitmapKey;

        // The bitmap is looked up by the overlay's bitmapKey; a missing key gives null, and then
        // nothing is posted.
        Bitmap bitmap = (Bitmap)((Map)imageCache.k).get(oId);
        if (bitmap != null) {
          BitmapDrawable drawable;
          Context context = overlay.context;
          boolean blurOverlay = overlay.overlayInfo.options.blurEnabled;
          float blurRatio = overlay.overlayInfo.options.blurRadius;
          // Blur applies only when enabled and the radius lies in (0, 25], the range
          // ScriptIntrinsicBlur accepts; for example, a radius of 30 or 0 shows the bitmap
          // unblurred.
          if (!blurOverlay || blurRatio <= 0.0F || blurRatio > 25.0F) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
          } else {
            try {
              // A same-size copy is made and the output bitmap is created from it, so both
              // allocations share dimensions and config.
              Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
              Bitmap blurred = Bitmap.createBitmap(scaled);
              RenderScript renderScript = RenderScript.create(context);
              ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
              Allocation in = Allocation.createFromBitmap(renderScript, scaled);
              Allocation out = Allocation.createFromBitmap(renderScript, blurred);
              blur.setRadius(blurRatio);
              blur.setInput(in);
              blur.forEach(out);
              out.copyTo(blurred);
              // The native RenderScript objects are released only after copyTo has filled the
              // blurred bitmap.
              in.destroy();
              out.destroy();
              blur.destroy();
              renderScript.destroy();
              drawable = new BitmapDrawable(context.getResources(), blurred);
            } catch (RuntimeException e) {
              drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
          }
          // The drawable is handed, along with this task, to the main-thread handler.
          MainThread.mainHandler.post(new androidx.appcompat.widget.j_2(this, drawable,13));
        }

        return;
      case 1:
        boolean isFake;
        try {
          isFake = AdIdClient.isAdIdFakeForDebugLogging((Context) payload);
        } catch (IOException | IllegalStateException | ServicesUnavailableException e) {
          AdLog.logWarning("Fail to get isAdIdFakeForDebugLogging", e);
          // Any failure in the lookup is treated as a real ad ID, so debug logging is reported as
          // off.
          isFake = false;
        }

        // Both flags are written together under the wr.b lock, so code that reads them under the
        // same lock never sees one updated without the other.
        synchronized (wr.b) {
          wr.c = true;
          wr.d = isFake;
        }
        AdLog.logInfo("Update ad debug logging enablement as " + isFake);
        return;
      default:
        // The default branch covers mode 2, and it would also catch any other mode value.
        sn0 reporterInfo = new sn0(((nr) payload).e, ((nr) payload).f.j);
        // The reporter is configured while holding the payload's lock object; a rejected argument
        // is logged rather than rethrown.
        synchronized (((nr) payload).a) {
          try {
            CsiConfigurator csiConfigurator = ServiceRegistry.instance.csiConfigurator;
            CsiConfigurator.configure(((nr) payload).h, reporterInfo);
          } catch (IllegalArgumentException e) {
            AdLog.logError("Cannot config CSI reporter.", e);
          }

        }
    }
  }
}
