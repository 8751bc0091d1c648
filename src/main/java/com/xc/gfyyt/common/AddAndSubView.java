/*
 * A horizontal stepper built in code: a minus button, a numeric EditText and a plus button,
 * sharing the count num with minNum and maxNum as its bounds. Button clicks go through onClick,
 * which steps num by one, rewrites the field, updates the buttons and then notifies the
 * CountChangeListener before the ButtonClickInterface. init, setNum and setMaxNun change num
 * directly and redraw through refresh or updateButtons, without calling the listeners themselves.
 * Typed text and focus changes go to a separate watcher and focus listener that each get this
 * view.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xc.gfyyt.R;

/**
 * 加减数量控件：减号按钮、数量输入框、加号按钮。
 * 数量在 minNum（布局属性 default_num，默认0）与 maxNum 之间加减。
 */
public class AddAndSubView extends LinearLayout implements View.OnClickListener {

	/**
	 * 加减按钮点击回调
	 */
	public interface ButtonClickInterface {
		public void buttonClick(int num);
	}

	EditText numEdit;
	Button subButton;
	private Button addButton;

	int num;
	int minNum;
	/**
	 * No upper limit until setMaxNun is called.
	 */
	private int maxNum = Integer.MAX_VALUE;

	CountChangeListener countChangeListener;
	private ButtonClickInterface buttonClickInterface;

	public AddAndSubView(Context context) {
		super(context);
		createViews(context);
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddAndSubView);
		// Read before createViews, which starts num at minNum. The one-argument constructor leaves
		// minNum at 0.
		minNum = typedArray.getInt(R.styleable.AddAndSubView_default_num, 0);
		typedArray.recycle();
		createViews(context);
	}

	private void createViews(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.bg_view_addandsub_drawble);

		subButton = new Button(context);
		subButton.setText("-");
		subButton.setBackgroundResource(R.drawable.bg_btn_addandsub_drawble);
		subButton.setOnClickListener(this);

		numEdit = new EditText(context);
		numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		numEdit.setGravity(Gravity.CENTER);
		numEdit.setMinEms(2);
		numEdit.setBackground(null);

		addButton = new Button(context);
		addButton.setText("+");
		addButton.setBackgroundResource(R.drawable.bg_btn_addandsub_drawble);
		addButton.setOnClickListener(this);

		addView(subButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(numEdit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		num = minNum;
		numEdit.setText(String.valueOf(num));
		// The watcher is attached after the first setText, so that initial text does not reach it.
		numEdit.addTextChangedListener(new AddAndSubTextWatcher(this));
		numEdit.setOnFocusChangeListener(new AddAndSubFocusListener(this));
		updateButtons();
	}

	/**
	 * 数量回到最小值
	 */
	public void init() {
		num = minNum;
		refresh();
	}

	/**
	 * 按当前数量刷新输入框和按钮
	 */
	public void refresh() {
		numEdit.setText(String.valueOf(num));
		updateButtons();
	}

	public void updateButtons() {
		// Example: minNum 1 and maxNum 3. With num 1 minus is disabled and plus enabled; with num
		// 3 plus is disabled.
		subButton.setEnabled(num > minNum);
		addButton.setEnabled(num < maxNum);
	}

	public int getNum() {
		return num;
	}

	/**
	 * The value is not clamped. A count outside minNum..maxNum is shown as it is, and
	 * updateButtons only disables the side past the bound.
	 */
	public void setNum(int num) {
		this.num = num;
		refresh();
	}

	/**
	 * 设置最大数量，当前数量超出时降到最大值
	 */
	public void setMaxNun(int maxNum) {
		this.maxNum = maxNum;
		// Only a lower max pulls num down, e.g. num 5 with setMaxNun(3) becomes 3. A higher max
		// leaves num alone.
		if (num > maxNum) {
			num = maxNum;
			numEdit.setText(String.valueOf(num));
		}
		updateButtons();
	}

	public void setButtonClickInterface(ButtonClickInterface buttonClickInterface) {
		this.buttonClickInterface = buttonClickInterface;
	}

	/**
	 * Same name as the method above; the argument type decides which listener is stored.
	 */
	public void setButtonClickInterface(CountChangeListener countChangeListener) {
		this.countChangeListener = countChangeListener;
	}

	@Override
	public void onClick(View v) {
		boolean add = v == addButton;
		// A click at a bound returns here, before num or any listener is touched.
		if (add ? num >= maxNum : num <= minNum) {
			return;
		}
		num = add ? num + 1 : num - 1;
		numEdit.setText(String.valueOf(num));
		updateButtons();
		// The count listener is told add or sub, and then the click interface gets the new count
		// either way.
		if (countChangeListener != null) {
			if (add) {
				countChangeListener.onAdd(num);
			} else {
				countChangeListener.onSub(num);
			}
		}
		if (buttonClickInterface != null) {
			buttonClickInterface.buttonClick(num);
		}
	}
}
