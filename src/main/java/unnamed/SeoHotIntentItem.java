/*
 * Immutable value object for one hot-intent entry: an id, title and description resource numbers,
 * an icon, a VIP flag, an accent color and a two-argument click callback. Each field is set once
 * in the constructor. Equality compares all seven fields, and hashCode folds the same seven in the
 * same order, so equal items hash alike. The description number has no getter here, yet it still
 * takes part in equality, hashing and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SeoHotIntentItem {

  public final long getAccentColor() {
    return this.accentColor;
  }

  public final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
    return this.icon;
  }

  public final java.lang.String getId() {
    return this.id;
  }

  public final kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> getOnClick() {
    return this.onClick;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }

  @Override
  public boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof unnamed.SeoHotIntentItem)) {
      return false;
    }
    unnamed.SeoHotIntentItem item = (unnamed.SeoHotIntentItem) other;
    // Intrinsics.areEqual checks for null before calling equals, so the id and icon comparisons
    // here tolerate null.
    if (!Intrinsics.areEqual(id, item.id)) {
      return false;
    }
    if (titleRes != item.titleRes) {
      return false;
    }
    if (descRes != item.descRes) {
      return false;
    }
    if (!Intrinsics.areEqual(icon, item.icon)) {
      return false;
    }
    if (isVip != item.isVip) {
      return false;
    }
    // The color compares as a long, as Color's equals does; hashCode must use Long.hashCode so
    // that equal items hash alike.
    if (accentColor != item.accentColor) {
      return false;
    }
    // The callback is compared with its own equals, so two items that differ only in their
    // callback object may not be equal.
    if (!Intrinsics.areEqual(onClick, item.onClick)) {
      return false;
    }
    return true;
  }

  public final boolean isVip() {
    return this.isVip;
  }

  @Override
  public int hashCode() {
    // id, icon and onClick are dereferenced directly, so these three must be non-null before
    // hashing.
    int result = id.hashCode();
    // Each step multiplies by 31 then adds the next field's hash. For example, 1 then 2 gives
    // 1*31+2 = 33. Field order therefore matters, and int overflow wraps silently.
    result = result * 31 + Integer.hashCode(titleRes);
    result = result * 31 + Integer.hashCode(descRes);
    result = result * 31 + icon.hashCode();
    result = result * 31 + Boolean.hashCode(isVip);
    result = result * 31 + Long.hashCode(accentColor);
    result = result * 31 + onClick.hashCode();
    return result;
  }

  @Override
  public java.lang.String toString() {
    // The color goes through ComposeForJava.colorToString rather than printing its raw long.
    return "SeoHotIntentItem(id=" + id + ", titleRes=" + titleRes + ", descRes=" + descRes + ", icon=" + icon + ", isVip=" + isVip + ", accentColor=" + ComposeForJava.colorToString(accentColor) + ", onClick=" + onClick + ")";
  }

  private SeoHotIntentItem(java.lang.String id, int titleRes, int descRes, androidx.compose.ui.graphics.vector.ImageVector icon, boolean isVip, long accentColor, kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> onClick) {
    this.id = id;
    this.titleRes = titleRes;
    this.descRes = descRes;
    this.icon = icon;
    this.isVip = isVip;
    this.accentColor = accentColor;
    this.onClick = onClick;
  }

  /**
   * The marker argument is ignored; it only selects this overload, which passes everything to the
   * private constructor.
   */
  public SeoHotIntentItem(java.lang.String id, int titleRes, int descRes, androidx.compose.ui.graphics.vector.ImageVector icon, boolean isVip, long accentColor, kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> onClick, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this(id, titleRes, descRes, icon, isVip, accentColor, onClick);
  }

  private final java.lang.String id;

  private final int titleRes;

  private final int descRes;

  private final androidx.compose.ui.graphics.vector.ImageVector icon;

  private final boolean isVip;

  /**
   * Holds the color in its packed long form, so comparisons and hashing work on that long.
   */
  private final long accentColor;

  private final kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> onClick;
}
