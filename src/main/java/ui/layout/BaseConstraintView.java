package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewcompat.NestedScrollHost;

public abstract class BaseConstraintView extends ConstraintLayout implements NestedScrollHost {
  /**
   * Assigned in a static block, so this is not a compile-time constant.
   */
  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }
  
  protected BaseConstraintView() {
    super(null, null);
  }
}
