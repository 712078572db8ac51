/*
 * Tracks a finger across a 3x3 grid and records the touched cells in order. Each hit adds the cell
 * to pattern and marks it in drawLookup, along with any skipped middle cell, and a cell can be
 * used only once per drawing. Touch down clears the grid, the first hit fires onPatternStart, lift
 * reports a copy of the pattern, and cancel clears it. onDraw paints the connecting lines, a
 * trailing line to the finger, and each cell's ring and dot, coloured by selection, drawing state
 * and display mode.
 */
package com.symelix.app.p2p.view.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.symelix.app.p2p.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类名: LockPatternView.java<br>
 * 功能: 3x3 九宫格手势图案控件，手指依次划过各点绘制图案（参照 AOSP LockPatternView 精简而来）<br>
 */
public class LockPatternView extends View {

	/**
	 * 九宫格中的一个点（第 row 行第 column 列，0..2），同一位置只有一个实例
	 */
	public static class Cell {
		/**
		 * One shared instance per position means == and the default equals agree with row and
		 * column, which list comparisons of patterns rely on.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];
		static {
			for (int i = 0; i < 9; i++) {
				CELLS[i / 3][i % 3] = new Cell(i / 3, i % 3);
			}
		}
		private final int row, column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		public static Cell of(int row, int column) {
			// Rows or columns outside 0..2 throw ArrayIndexOutOfBoundsException.
			return CELLS[row][column];
		}
	}

	/** 显示模式：正确（绿色）/错误（红色） */
	public enum DisplayMode {
		Correct, Wrong
	}

	/**
	 * 手势绘制监听：开始绘制、图案被清除、绘制完成（手指抬起）
	 */
	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternDetected(List<Cell> pattern);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * pattern and drawLookup must stay in step: drawLookup[r][c] is true exactly when Cell.of(r,
	 * c) is in pattern.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	private final boolean[][] drawLookup = new boolean[3][3];
	private OnPatternListener onPatternListener;
	private DisplayMode displayMode = DisplayMode.Correct;
	/**
	 * True from the first hit until finger lift or a clear. It decides whether lift reports a
	 * pattern and whether the trailing line is drawn.
	 */
	private boolean patternInProgress = false;
	private float inProgressX = -1, inProgressY = -1;

	// 宽高比："square"、"lock_width"、"lock_height"
	private String aspect;
	private int lineColor, btnNormalColor, btnTouchedColor, circleNormalColor, circleGreenColor, circleRedColor,
			arrowGreenColor, arrowRedColor;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
		aspect = a.getString(R.styleable.LockPatternView_aspect);
		if (aspect == null) {
			aspect = "square";
		}
		lineColor = colorOf(a, R.styleable.LockPatternView_line, 0x8800a0e9);
		btnNormalColor = colorOf(a, R.styleable.LockPatternView_btnNormal, Color.LTGRAY);
		btnTouchedColor = colorOf(a, R.styleable.LockPatternView_btnTouched, 0xff00a0e9);
		circleNormalColor = colorOf(a, R.styleable.LockPatternView_circleNormal, Color.GRAY);
		circleGreenColor = colorOf(a, R.styleable.LockPatternView_circleGreen, 0xff00a0e9);
		circleRedColor = colorOf(a, R.styleable.LockPatternView_circleRed, Color.RED);
		arrowGreenColor = colorOf(a, R.styleable.LockPatternView_arrowGreenUp, 0xff00a0e9);
		arrowRedColor = colorOf(a, R.styleable.LockPatternView_arrowRedUp, Color.RED);
		a.recycle();
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	// 属性值为颜色时取颜色，否则（如图片引用）用默认颜色
	private static int colorOf(TypedArray a, int index, int defColor) {
		TypedValue v = a.peekValue(index);
		return v != null && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT ? v.data : defColor;
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		this.onPatternListener = onPatternListener;
	}

	/** 设置显示模式（正确/错误） */
	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
		invalidate();
	}

	/** 清除已绘制的图案 */
	public void clearPattern() {
		pattern.clear();
		for (boolean[] row : drawLookup) {
			Arrays.fill(row, false);
		}
		displayMode = DisplayMode.Correct;
		patternInProgress = false;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// square：取宽高较小者为边长；lock_width：高不超过宽；lock_height：宽不超过高
		if (!"lock_height".equals(aspect)) {
			// With 800x600 under lock_width, height stays 600 and width stays 800; square would
			// give 600x600.
			height = Math.min(width, height);
		}
		if (!"lock_width".equals(aspect)) {
			width = Math.min(width, height);
		}
		setMeasuredDimension(width, height);
	}

	private float cellWidth() {
		// Padding is removed before the split, so each cell is a third of the content area.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + (column + 0.5f) * cellWidth();
	}

	private float centerY(int row) {
		return getPaddingTop() + (row + 0.5f) * cellHeight();
	}

	// 命中检测：返回 (x,y) 所在且尚未选中的点，没有则返回 null
	private Cell hitCell(float x, float y) {
		// The hit radius is 0.4 of the smaller cell side, so the circles never overlap and at most
		// one cell can match.
		float radius = Math.min(cellWidth(), cellHeight()) * 0.4f;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float dx = x - centerX(column), dy = y - centerY(row);
				if (dx * dx + dy * dy <= radius * radius) {
					// Touching a cell already used returns null at once, so passing back over it
					// adds nothing.
					return drawLookup[row][column] ? null : Cell.of(row, column);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		if (!pattern.isEmpty()) {
			// 跨过中间点时（如第一行左到右），把中间点一并加入
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow(), dColumn = cell.getColumn() - last.getColumn();
			// Both offsets must be 0 or ±2: going from (0,0) to (2,2) adds (1,1), while going from
			// (0,0) to (2,1) adds nothing in between.
			if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
				int row = last.getRow() + dRow / 2, column = last.getColumn() + dColumn / 2;
				// A middle cell used earlier is not added twice.
				if (!drawLookup[row][column]) {
					drawLookup[row][column] = true;
					pattern.add(Cell.of(row, column));
				}
			}
		}
		drawLookup[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
	}

	private void detect(float x, float y) {
		Cell cell = hitCell(x, y);
		if (cell == null) {
			return;
		}
		// The start callback fires only for the first hit of a drawing.
		if (!patternInProgress && onPatternListener != null) {
			onPatternListener.onPatternStart();
		}
		patternInProgress = true;
		addCell(cell);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts from an empty grid; if the down lands outside every cell,
			// listeners see onPatternCleared.
			clearPattern();
			detect(event.getX(), event.getY());
			if (!patternInProgress && onPatternListener != null) {
				onPatternListener.onPatternCleared();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Historical points are checked too, so a fast swipe cannot skip over a cell between
			// two reported positions.
			for (int i = 0; i < event.getHistorySize(); i++) {
				detect(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			detect(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (patternInProgress && onPatternListener != null) {
				// A copy is passed, so the listener may keep it while this view clears or changes
				// its own list.
				onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
			patternInProgress = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			if (onPatternListener != null) {
				onPatternListener.onPatternCleared();
			}
			return true;
		default:
			// Other actions, such as a second finger, are left unhandled and do not redraw.
			return false;
		}
		// The finger position feeds the trailing line drawn in onDraw.
		inProgressX = event.getX();
		inProgressY = event.getY();
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float unit = Math.min(cellWidth(), cellHeight());
		boolean wrong = displayMode == DisplayMode.Wrong;
		// 连线
		paint.setStrokeWidth(unit * 0.08f);
		// In Wrong mode the lines take the red arrow colour.
		paint.setColor(wrong ? arrowRedColor : lineColor);
		for (int i = 1; i < pattern.size(); i++) {
			Cell from = pattern.get(i - 1), to = pattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()), centerX(to.getColumn()), centerY(to.getRow()), paint);
		}
		if (patternInProgress && !pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), inProgressX, inProgressY, paint);
		}
		// 各点：外圈 + 中心圆点
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				boolean on = drawLookup[row][column];
				float cx = centerX(column), cy = centerY(row);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit * 0.03f);
				paint.setColor(!on ? circleNormalColor : wrong ? circleRedColor : circleGreenColor);
				canvas.drawCircle(cx, cy, unit * 0.3f, paint);
				paint.setStyle(Paint.Style.FILL);
				// Selected dots use the touched colour while drawing and the green arrow colour
				// after lift.
				paint.setColor(!on ? btnNormalColor : wrong ? arrowRedColor : (patternInProgress ? btnTouchedColor : arrowGreenColor));
				canvas.drawCircle(cx, cy, unit * 0.1f, paint);
			}
		}
	}
}
