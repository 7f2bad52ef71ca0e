/*
 * Holds an overlay's text fields, an intent, a listener and a skippable flag in a form that can be
 * parcelled. writeToParcel stores them under field ids 2–11 inside a SafeParcelWriter header. The
 * listener crosses as a binder from a BinderWrapper, and the full constructor unwraps it back. The
 * convenience constructors all route through that full constructor.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcel.ParcelableBase;

import wrapper.BinderWrapper;

import util.SafeParcelWriter;

public final class OverlayInfoParcel extends ParcelableBase {
  /**
   * CREATOR rebuilds instances from a parcel; the field ids it reads must match the ones written
   * below.
   */
  public static final Parcelable.Creator<OverlayInfoParcel> CREATOR = new ParcelCreator(1);
  public final String title;
  public final String description;
  public final String caption;
  public final String author;
  public final String callToAction;
  public final String category;
  public final String packageName;
  public final Intent intent;
  public final OverlayListener listener;
  public final boolean skippable;

  public OverlayInfoParcel(Intent intent, OverlayListener listener) {
    // The listener is wrapped as a binder so the full constructor can unwrap it the same way it
    // does for parcelled data.
    this(null, null, null, null, null, null, null, intent, new BinderWrapper(listener), false);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header's start position is kept so finishHeader can close the object once every field is
    // written.
    int beginObjectHeader = SafeParcelWriter.beginHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, title);
    SafeParcelWriter.writeString(parcel, 3, description);
    SafeParcelWriter.writeString(parcel, 4, caption);
    SafeParcelWriter.writeString(parcel, 5, author);
    SafeParcelWriter.writeString(parcel, 6, callToAction);
    SafeParcelWriter.writeString(parcel, 7, category);
    SafeParcelWriter.writeString(parcel, 8, packageName);
    SafeParcelWriter.writeParcelable(parcel, 9, intent, flags);
    // A fresh wrapper is written rather than the original binder, so the listener field is the
    // only reference kept.
    SafeParcelWriter.writeBinder(parcel, 10, new BinderWrapper(listener));
    SafeParcelWriter.writeBoolean(parcel, 11, skippable);
    SafeParcelWriter.finishHeader(parcel, beginObjectHeader);
  }

  public OverlayInfoParcel(
      String title,
      String description,
      String caption,
      String author,
      String callToAction,
      String category,
      String packageName,
      Intent intent,
      IBinder listenerAsIBinder,
      boolean skippable) {
    this.title = title;
    this.description = description;
    this.caption = caption;
    this.author = author;
    this.callToAction = callToAction;
    this.category = category;
    this.packageName = packageName;
    this.intent = intent;
    // The cast fails with ClassCastException if the wrapped object is not an OverlayListener.
    this.listener = (OverlayListener) BinderWrapper.unwrap(BinderWrapper.fromBinder(listenerAsIBinder));
    this.skippable = skippable;
  }

  public OverlayInfoParcel(
      String title,
      String description,
      String caption,
      String author,
      String callToAction,
      String category,
      String packageName,
      OverlayListener listener) {
    // This form has no intent and is never skippable.
    this(title, description, caption, author, callToAction, category, packageName, null, new BinderWrapper(listener), false);
  }
}
