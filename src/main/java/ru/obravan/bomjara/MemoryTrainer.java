/*
 * Plays a pairs memory game on an off-screen bitmap that onDraw copies to the screen. ReDraw
 * builds a viewSize by viewSize bitmap, deals picture indices into masMatrix two cells at a time,
 * and draws every cell face down. A tap is mapped to a cell. clickCanvas then opens a first card,
 * closes it if tapped again, or shows a second card and after 300 ms runs runnable_CompareCards.
 * That runnable either removes a matching pair by setting both cells to -1 or turns both cards
 * back. lock_click blocks taps while a comparison waits, and EndGame frees the bitmap and cancels
 * any pending comparison.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;

public class MemoryTrainer extends View {

    /**
     * Sets a 4 by 4 grid and a 50 pixel side. ReDraw must run before the view is drawn or touched,
     * because mBitmap and masMatrix are only created there.
     */
    public MemoryTrainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalCountOfCells = 4;
        verticalCountOfCells = 4;
        countOpenCard = 0;
        viewSize = 50;
    }

    /**
     * Grid size in columns and rows; ReDraw reads both values, so a change takes effect at the
     * next ReDraw.
     */
    public int horizontalCountOfCells = 4;
    public int verticalCountOfCells = 4;
    /**
     * Side of the square bitmap in pixels. Touch coordinates are divided by this value to find the
     * cell, so it is taken as the view's drawn size.
     */
    public int viewSize = 50;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint  mBitmapPaint;
    private Paint  paint;

    /**
     * Indexed [column][row]. Each cell holds a picture's index in image_value, or -1 once the pair
     * there has been removed.
     */
    private int[][] masMatrix;

    /**
     * cellX and cellY are the last tapped cell. currentCellX, currentCellY and currentCellZ are
     * the first open card and its picture index; currentCellZ of -1 means no card is open.
     */
    private int cellX, cellY,
                currentCellX, currentCellY,
                currentCellZ = -1;
    /**
     * True while a tap is being handled or a comparison is pending; onTouchEvent ignores every tap
     * while it is set.
     */
    private boolean lock_click = false;
    private Handler HandlerClick = new Handler();

    /**
     * Counts cards removed in matched pairs, two per match; ReDraw does not reset it.
     */
    public int countOpenCard = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        // Only copies the off-screen bitmap; all game drawing happens in drawMEMS, whose
        // invalidate call triggers this.
        canvas.save();
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.restore();
    }

    // очищаем память
    public void EndGame() {
        // After the bitmap is recycled and cleared, ReDraw has to run again before the view can
        // draw.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (mCanvas != null) {
            mCanvas = null;
        }
        if (HandlerClick != null)
        { // останавливаем отложенную задачу
            HandlerClick.removeCallbacks(runnable_CompareCards);
        }
    }


    /**
     * Starts a new round: recreates the bitmap and paints, clears the canvas, shuffles the cell
     * numbers, assigns pictures to pairs of cells, then draws each cell face down.
     */
    public void ReDraw() {

        // A comparison still pending and a first card still open belong to the old layout, so
        // they are dropped and taps are let through again.
        HandlerClick.removeCallbacks(runnable_CompareCards);
        lock_click = false;
        currentCellZ = -1;

        DisplayMetrics dm = getResources().getDisplayMetrics();      // получим параметры экрана

        // Each call creates a new bitmap, so a changed viewSize takes effect here.
        mBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888);
        mBitmap.setDensity(dm.densityDpi);
        mCanvas = new Canvas(mBitmap);

        mBitmapPaint = new Paint();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFFFF0505);         // цвет для рисуемых фигур
        paint.setStrokeWidth(2);           // ширина линии
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // очищаем холст
        drawMEMS(0,0,4);

        int ID;
        int maxID;
        int currentID;
        int listSize;
        int[] sizes;

        // задаем размер матрице
        sizes = new int[] {horizontalCountOfCells, verticalCountOfCells};
        // With sizes {h, v} this yields int[h][v] filled with 0, which gives the [column][row]
        // order used everywhere.
        masMatrix = (int[][]) Array.newInstance(int.class, sizes);

        ArrayList<Integer> matrix = new ArrayList<Integer>();
        // Cell numbers run from 0 to maxID-1 in row order; a 4 by 4 grid gives 16 numbers.
        maxID = horizontalCountOfCells * verticalCountOfCells;
        // заполняем список номеров ячеек
        for (int i=0; i < maxID; ++i)   matrix.add(i);

        SecureRandom randomizer = new SecureRandom();
        int currentCell;
        int sy = 0;
        int sx = 0;

        int countCard = getResources().getStringArray(R.array.image_value).length;
        // Computed in int before it becomes a double: 16 cells and 8 picture names give 16/8 = 2
        // pairs per picture, and laying pairs stops once the cells run out.
        double rndCount_double = maxID/countCard;
        int rndCount = (int)Math.ceil(rndCount_double);

        // раскладываем картинки парами по случайным ячейкам
        for (int j = 0; j < countCard; ++j)
        {
            listSize = matrix.size();
            // Stops once fewer than two free cells remain, so a pair is never split; with an odd
            // cell count one cell is left out.
            if (listSize < 2) break;

            for (int k = 0; k < rndCount; ++k)
            {
                listSize = matrix.size();
                if (listSize < 2) break;

                // Picks a random remaining cell number and removes it from the list, so no cell is
                // given two pictures.
                currentID =  randomizer.nextInt(listSize);
                ID = matrix.remove(currentID);              // получаем ID выбранной ячейки матрицы
                currentCell = ID + 1;

                // переводим номер ячейки в координаты
                if (currentCell == 0) {
                    sx = 0;
                    sy = 0;
                }
                else {
                    // Converts the 1-based number to a column and a row. With 4 columns and
                    // currentCell 6: sy = ceil(6/4) = 2, sx = 6 - 1*4 - 1 = 1, then sy becomes 1,
                    // so cell number 5 lands at column 1, row 1.
                    sy = (int) Math.ceil((float) currentCell / horizontalCountOfCells);
                    sx = (int) (currentCell - (float) (sy - 1) * horizontalCountOfCells) - 1;
                    sy = sy - 1;
                }
                masMatrix[sx][sy] = j;

                listSize = matrix.size();
                // The guard above leaves at least one cell here; when only one remains, its index
                // is 0.
                currentID = (listSize == 1) ? 0 : randomizer.nextInt(listSize);
                ID = matrix.remove(currentID);              // получаем ID выбранной ячейки матрицы
                currentCell = ID + 1;

                if (currentCell == 0) {
                    sx = 0;
                    sy = 0;
                }
                else {
                    sy = (int) Math.ceil((float) currentCell / horizontalCountOfCells);
                    sx = (int) (currentCell - (float) (sy - 1) * horizontalCountOfCells) - 1;
                    sy = sy - 1;
                }
                masMatrix[sx][sy] = j;
            }
        }

        // Every cell is drawn face down; case 1 of drawMEMS clears the cell first.
        for (int i = 0; i < horizontalCountOfCells; ++i)
            for (int j = 0; j < verticalCountOfCells; ++j)
            {
                drawMEMS(i, j, 1);
            }
    }


    /**
     * Handles only the press. Returning true keeps the view receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x;
        float y;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            x = event.getX();
            y = event.getY();

            if (!lock_click) {
                // Scales the touch point to a cell. With 4 columns and viewSize 200, x = 130 gives
                // 4*130/200 = 2.6, which truncates to column 2.
                cellX = (int) (((float) horizontalCountOfCells * x) / viewSize);
                cellY = (int) (((float) verticalCountOfCells * y) / viewSize);

                // A touch exactly on the far edge (x equal to viewSize) would give column 4, so it
                // is clamped to the last column.
                if (cellX >= horizontalCountOfCells)
                    cellX = horizontalCountOfCells - 1;
                if (cellY >= verticalCountOfCells)
                    cellY = verticalCountOfCells - 1;

                // Cells whose pair was already removed hold -1 and ignore taps.
                if (masMatrix[cellX][cellY] != -1) {
                    clickCanvas();
                }
            }
        }

        return true;
    }


    /**
     * Works on the cellX and cellY set by onTouchEvent. It locks taps first; every branch unlocks
     * them at once except the second-card branch, which leaves unlocking to runnable_CompareCards.
     */
    private void clickCanvas() {

        lock_click = true;

        // Tapping the open first card again turns it face down and forgets it.
        if ((currentCellZ != -1) && (cellX == currentCellX) && (cellY == currentCellY))
        {
            drawMEMS(cellX, cellY, 1);
            currentCellZ = -1;
            lock_click = false;
        }
        else
        {
            drawMEMS(cellX, cellY, 2);

            if (currentCellZ == -1)                         // если это первая открываемая картинка
            {
                currentCellZ = masMatrix[cellX][cellY];     // сохраняем ID
                currentCellX = cellX;
                currentCellY = cellY;
                lock_click = false;
            }
            else
            {
                // The 300 ms delay keeps the second card visible before the comparison, and taps
                // stay locked until then.
                HandlerClick.postDelayed(runnable_CompareCards, 300);
            }
        }

    }


    // сравниваем две открытые картинки
    Runnable runnable_CompareCards = new Runnable() {
        @Override
        public void run() {

            // Equal picture indices mean a pair, so both cells become -1 and are cleared;
            // otherwise both turn face down. In either case the open-card state resets and taps
            // are unlocked.
            if (masMatrix[cellX][cellY] == currentCellZ)
            {
                masMatrix[cellX][cellY] = -1;
                drawMEMS(cellX, cellY, 3);

                masMatrix[currentCellX][currentCellY] = -1;
                drawMEMS(currentCellX, currentCellY, 3);

                countOpenCard = countOpenCard + 2;
            }
            else
            {
                drawMEMS(cellX, cellY, 1);
                drawMEMS(currentCellX, currentCellY, 1);
            }

            currentCellZ = -1;
            lock_click = false;
        }
    };


    /**
     * Рисуем игровое поле
     */
    void drawMEMS(int dx, int dy, int num) {

        // Each cell is viewSize divided by the count. stepC, the smaller step, sizes every drawn
        // square. For viewSize 200 on a 4 by 4 grid, both steps are 50 and cell (1, 2) is centred
        // at (75, 125).
        float  stepX = ((float) viewSize / (float) horizontalCountOfCells);
        float  stepY = ((float) viewSize / (float) verticalCountOfCells);
        float  stepC = Math.min(stepX, stepY);

        float x0 = ((stepX * dx) + stepX/2f);
        float y0 = ((stepY * dy) + stepY/2f);

        switch(num)
        {
            case 1:                                             // закрытая карточка

                // Clears the cell first so the circle is not drawn over the picture that was
                // there.
                drawMEMS(dx, dy, 3);

                paint.setStyle(Paint.Style.FILL);
                // The gradient runs diagonally across the cell square. The shader is removed
                // afterwards so later fills on the shared paint are plain.
                paint.setShader(new LinearGradient(x0 - Math.round(stepC / 2f),
                        y0 - Math.round(stepC / 2f),
                        x0 + Math.round(stepC / 2f),
                        y0 + Math.round(stepC / 2f),
                        0xFF00FF00, 0xFFFF00FF,
                        Shader.TileMode.MIRROR));
                // The radius is 40 percent of stepC, (stepC - 0.2*stepC)/2; a step of 50 gives 20.
                mCanvas.drawCircle(x0, y0, (Math.round((stepC - 0.2 * stepC) / 2f)), paint);
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);

                break;

            case 2:                                             // открытая карточка

                drawMEMS(dx, dy, 3);

                // The cell's picture index selects a name in image_value, which is then looked up
                // as a drawable in this package.
                String image = getResources().getStringArray(R.array.image_value)[masMatrix[dx][dy]];
                String namePackage = getContext().getPackageName();
                int resId = getResources().getIdentifier(image, "drawable", namePackage);
                Bitmap mShape = BitmapFactory.decodeResource(getResources(), resId);
                // Scaled to 70 percent of stepC and centred on the cell. Both bitmaps are recycled
                // once they have been drawn onto mCanvas.
                Bitmap mIcon = Bitmap.createScaledBitmap(mShape,
                        (int) (Math.round(stepC - 0.3 * stepC)),
                        (int) (Math.round(stepC - 0.3 * stepC)), true);
                mCanvas.drawBitmap(mIcon, x0 - mIcon.getWidth()/2, y0 - mIcon.getHeight()/2, paint);
                mIcon.recycle();
                mShape.recycle();

                break;

        case 3:                                 // очищаем ячейку

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));   // закрашиваем выбранную ячейку
                paint.setStyle(Paint.Style.FILL);
                // CLEAR makes the square transparent. The mode and style are then set back to SRC
                // and STROKE, because the paint is shared with the other cases.
                mCanvas.drawRect (x0 -  Math.round(stepC / 2f),
                        y0 - Math.round(stepC / 2f),
                        x0 + Math.round(stepC / 2f),
                        y0 + Math.round(stepC / 2f), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                break;

            case 4:                                 // очищаем всё поле

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setStyle(Paint.Style.FILL);
                mCanvas.drawRect(0, 0, mCanvas.getWidth(), mCanvas.getHeight(), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                break;

        }

        // Every action ends here, which schedules onDraw to copy the updated bitmap.
        invalidate();
    }
}
