package app.ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.LayoutContract;

// 布局基础
public abstract class BaseConstraintView extends ConstraintLayout implements LayoutContract {
	public static final int MODE;
	
	static {
	    MODE = 0;
	}

	/**
	 * Passes a null context and null attributes to ConstraintLayout.
	 */
	protected BaseConstraintView() {
	    super(null, null);
	}
}
