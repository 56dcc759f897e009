/*
 * An abstract ConstraintLayout base that also implements NestedScrollingParent3. Its constructor
 * passes null for both superclass arguments, and DEFAULT_STATE is 0.
 */
package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintView extends ConstraintLayout implements NestedScrollingParent3 {
  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }
  
  protected BaseConstraintView() {
    super(null, null);
  }
}
