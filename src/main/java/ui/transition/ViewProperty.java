/*
 * A Property adapter for animating views, whose get and set dispatch on the integer id given at
 * construction. Ids 5, 7, 8, 9 and any unlisted id carry a float: transition alpha, width, height,
 * start padding and end padding. Id 6 carries clip bounds. Ids 2 to 4 carry a point that moves
 * corners or the whole view. Ids 0 and 1 carry corner points that are batched on a PendingBounds
 * target and applied together.
 */
package ui.transition;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import viewcompat.AccessibilityHelper;

import java.util.WeakHashMap;

public final class ViewProperty extends Property {
  /**
   * Chooses the behaviour of every method below and is fixed at construction.
   */
  public final int propertyId;
  
  public ViewProperty(Class type, String name, int id) {
    super(type, name);
    propertyId = id;
  }
  
  /**
   * Ids 9, 8 and 7 give the start padding, layout height and layout width, 5 gives the transition
   * alpha from ViewUtils.IMPL, and any other id gives the end padding. Height and width come from
   * getLayoutParams, so a view without layout params throws NullPointerException.
   */
  public final Float getPropertyValue(View view) {
    WeakHashMap trackedViews;
    switch (propertyId) {
      case 9:
        trackedViews = AccessibilityHelper.TRACKED_VIEWS;
        return Float.valueOf(view.getPaddingStart());
      case 8:
        return Float.valueOf(view.getLayoutParams().height);
      case 7:
        return Float.valueOf(view.getLayoutParams().width);
      case 5:
        return ViewUtils.IMPL.getTransitionAlpha(view);
      default:
        break;
    } 
    trackedViews = AccessibilityHelper.TRACKED_VIEWS;
    return Float.valueOf(view.getPaddingEnd());
  }
  
  // Each corner update is counted; the bounds are applied once both corners have arrived.
  public final void setBatchedPoint(PendingBounds bounds, PointF point) {
    // Id 0 updates the top-left corner and any other id the bottom-right. Starting with both
    // counts at 0, a top-left call makes the counts 1 and 0, so only the fields are stored. The
    // next bottom-right call makes them 1 and 1, applies all four edges to the view and resets
    // both counts to 0. Coordinates are rounded, so (10.6, 4.4) becomes 11 and 4.
    switch (propertyId) {
      case 0: {
        bounds.getClass();
        bounds.left = Math.round(point.x);
        int top = bounds.top = Math.round(point.y);
        if (++bounds.topLeftCalls == bounds.bottomRightCalls) {
          ViewUtils.setLeftTopRightBottom(bounds.view, bounds.left, top, bounds.right, bounds.bottom);
          bounds.topLeftCalls = 0;
          bounds.bottomRightCalls = 0;
        }
        return;
      }
      default: {
        bounds.getClass();
        bounds.right = Math.round(point.x);
        int bottom = bounds.bottom = Math.round(point.y);
        int calls = ++bounds.bottomRightCalls;
        if (bounds.topLeftCalls == calls) {
          ViewUtils.setLeftTopRightBottom(bounds.view, bounds.left, bounds.top, bounds.right, bottom);
          bounds.topLeftCalls = 0;
          bounds.bottomRightCalls = 0;
        }
        return;
      }
    } 
  }
  
  /**
   * Mirrors getPropertyValue. For padding and size the float is truncated by intValue, so 12.9
   * becomes 12, while transition alpha keeps the fraction. Size changes need requestLayout to take
   * effect.
   */
  public final void setFloatValue(View view, Float value) {
    WeakHashMap trackedViews;
    switch (propertyId) {
      case 9:
        trackedViews = AccessibilityHelper.TRACKED_VIEWS;
        view.setPaddingRelative(value.intValue(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        return;
      case 8:
        view.getLayoutParams().height = value.intValue();
        view.requestLayout();
        return;
      case 7:
        view.getLayoutParams().width = value.intValue();
        view.requestLayout();
        return;
      case 5:
        ViewUtils.IMPL.setTransitionAlpha(view, value.floatValue());
        return;
      default:
        break;
    } 
    trackedViews = AccessibilityHelper.TRACKED_VIEWS;
    view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
  }
  
  /**
   * Id 3 moves the top-left corner and keeps right and bottom, 2 moves the bottom-right and keeps
   * left and top, and any other id moves the view while keeping its size.
   */
  public final void setPointValue(View view, PointF point) {
    switch (propertyId) {
      case 3:
        ViewUtils.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
        return;
      case 2:
        ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
        return;
      default:
        break;
    } 
    // For example, the point (5.4, 7.6) on a 100 by 50 view gives left 5, top 8, right 105 and
    // bottom 58.
    int left = Math.round(point.x);
    int top = Math.round(point.y);
    ViewUtils.setLeftTopRightBottom(view, left, top, view.getWidth() + left, view.getHeight() + top);
  }
  
  @Override
  public final Object get(Object target) {
    // Ids 0 to 4 have no readable value and return null, 6 returns the clip bounds, and the rest
    // go through getPropertyValue.
    switch (propertyId) {
      default:
      case 9:
      case 8:
      case 7:
      case 5:
        return getPropertyValue((View)target);
      case 6:
        return ((View)target).getClipBounds();
      case 4:
        return null;
      case 3:
        return null;
      case 2:
        return null;
      case 1:
        return null;
      case 0:
        break;
    } 
    return null;
  }
  
  @Override
  public final void set(Object target, Object value) {
    // Ids 2, 3 and 4 expect a View and a PointF, 0 and 1 a PendingBounds and a PointF, 6 a Rect,
    // and the rest a Float. A mismatched target or value type throws ClassCastException.
    switch (propertyId) {
      default:
      case 9:
      case 8:
      case 7:
      case 5:
        setFloatValue((View)target, (Float)value);
        return;
      case 6:
        ((View)target).setClipBounds((Rect)value);
        return;
      case 4:
      case 3:
        setPointValue((View)target, (PointF)value);
        return;
      case 2:
        setPointValue((View)target, (PointF)value);
        return;
      case 1:
        setBatchedPoint((PendingBounds)target, (PointF)value);
        return;
      case 0:
        break;
    } 
    setBatchedPoint((PendingBounds)target, (PointF)value);
  }
}
