/*
 * Turns Android MotionEvents into a fixed array of TouchPoint slots. Down and pointer-down events
 * mark the slot at the event's action index as pressed and down. Move events copy positions into
 * the slots that are down, in order. Up events clear down flags. getPointer hands out a copy of
 * one slot through a single reused object and clears that slot's press, so each press is delivered
 * once.
 */
package app.scene;

import android.util.Log;
import android.view.MotionEvent;

/**
 * Класс чтения событий нажатий с поддержкой мульти-тача
 */
public class TouchTracker {

    // текущие точки нажатий
    public final TouchPoint[] pointers;
    public final int pointerCount;
    /**
     * Reused by every getPointer call, so a returned point is overwritten by the next call and
     * must be copied or merged first.
     */
    public TouchPoint pointerResult;

    /**
     * Конструктор
     * @param touchCount количество поддерживаемых нажатий
     */
    public TouchTracker(int touchCount) {
        this.pointerResult = new TouchPoint();

        pointers = new TouchPoint[touchCount];

        for (int i = 0; i < pointers.length; i++) {
            pointers[i] = new TouchPoint();
        }

        pointerCount = touchCount;
    }

    /**
     * обрабатывает событие касания
     * @param event событие касания
     */
    public void handleEvent(MotionEvent event) {
        try {
            // The masked switch handles pointer down, move and pointer up. ACTION_DOWN and
            // ACTION_UP carry no index bits, so the second switch can compare the raw action.
            int action = event.getAction();

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    onPointerDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onPointerMove(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    onPointerUp(event, false);
                    break;
            }

            // дублировать данные
            action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onPointerDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                    onPointerUp(event, true);
                    break;
            }

        } catch (Exception e) {
            Log.d("logo", "Ошибка в onTouchEvent");
        }
    }

    public final void onPointerDown(MotionEvent event) {

        // The event's action index is used directly as the slot index. Pointers beyond the slot
        // count are ignored.
        int idx = event.getActionIndex();

        if (idx > (pointerCount - 1))
            return;

        final TouchPoint touch = this.pointers[idx];

        touch.justPressed = true;
        touch.down = true;
        touch.posX = event.getX(idx);
        touch.posY = event.getY(idx);

    }

    public final void onPointerMove(MotionEvent event) {

        // The i-th pointer in the event goes to the i-th slot that is down. For example, if slot 0
        // is up and slot 1 is down, a one-pointer move updates slot 1.
        int pcount = event.getPointerCount();

        if (pcount > this.pointerCount) pcount = this.pointerCount;

        // индекс в pointers
        int pidx = 0;
        int idIdx;
        boolean doWhile  = true;

        for (idIdx = 0; idIdx < pcount && pidx < this.pointerCount; idIdx++) {

            doWhile = true;

            while (doWhile) { // поиск в pointers следующего активного тача
                TouchPoint touch = this.pointers[pidx];

                // точка поймана, получить координаты
                if (touch.down) {

                    touch.posX = event.getX(idIdx);
                    touch.posY = event.getY(idIdx);
                    doWhile = false;
                }

                pidx++;

                if (pidx >= (this.pointerCount))
                    doWhile = false;
            }
        }
    }

    // возвращает одну точку тача
    public TouchPoint getPointer(int index) {

        // Out of range gives a reset point: not pressed, not down, at 0,0.
        pointerResult.reset();

        if (index > (this.pointerCount - 1))
            return pointerResult;

        pointerResult.copyFrom(pointers[index]);

        // сбросить ожидание press
        pointers[index].justPressed = false;

        return pointerResult;
    }

    public final void onPointerUp(MotionEvent event, boolean multi) { // multi = false - по idx из ивента, true - все подряд

        // Clears the first slot that is down, starting at the action index and moving upward. For
        // example, with index 0 up and slot 1 down, slot 1 is released.
        if (!multi) {
            int et_index = event.getActionIndex();
            int index    = 0;
            boolean doWhile = true;

            while ( doWhile ) {
                doWhile = false;

                if ((et_index + index) >= this.pointerCount) {
                    break;
                }

                TouchPoint touch = this.pointers[ et_index + index ];

                if ( touch.down) {
                    touch.down = false;
                    break;
                }

                index++;

                if (index < (this.pointerCount)) {
                    doWhile = true;
                }

            }

            return;
        }

        // reset all
        for (int downId = 0; downId < (this.pointerCount); downId++) {
            this.pointers[downId].down = false;
        }

    }
}
