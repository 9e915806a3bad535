/*
 * Hosts the OpenGL view and drives the game's update loop with a static Handler that posts itself
 * a message about every 20 ms. Each tick dispatches on Constants.gameStatus to the title dialog
 * check, PlayerSelect or GameManager, while the renderer draws separately through GLSurfaceView.
 * stopHandler and restartHandler toggle mIsHandlerRepeat to halt or resume the loop, and
 * Constants.gameover calls stopHandler.
 */
package jp.co.welsaza.akiba.shinobi;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.PlayerSelect;

/** ゲームビューイングクラス */
public class SampleGLSurfaceView extends GLSurfaceView {

    @Override
     public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
          // Scale factors relative to a 320 by 480 layout: a 720 by 1280 surface gives 2.25 and
          // about 2.67.
          Constants.scaleX = width / 320f;
          Constants.scaleY = height / 480f;
          super.surfaceChanged(holder, format, width, height);
     }

	/** Updateにかかる単位時間 */
    private static int INTERVAL = 20;

    /** ゲームループ用ハンドラ */
    public static Handler mHandler = null;

    /** メッセージ種別定数(UPDATE) */
    public static final int TIMEOUT_MESSAGE = 1;

    /** ハンドラを繰り返すか */
    public static boolean mIsHandlerRepeat;

    /**
     * Static reference that each new view replaces with its own renderer.
     */
    public static SampleGLRenderer renderer;

    public SampleGLSurfaceView(Context context) {
        super(context);

        // The no-argument Handler is bound to the looper of the thread that builds this view. Each
        // new view replaces the static handler that stopHandler and restartHandler use, and ends
        // the loop of the one before.
        if (mHandler != null) mHandler.removeMessages(TIMEOUT_MESSAGE);
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // With repeating off, the message goes to the default Handler dispatch and nothing
                // is posted again, which is how stopHandler ends the loop.
                if (mIsHandlerRepeat == false) {
                	super.dispatchMessage(msg);
                } else {
                	long startHandlerTime = System.currentTimeMillis();

                    // Frame work is skipped until images are loaded and while the boss window stop
                    // flag is set, but the next tick is still scheduled below.
                    if (msg.what == TIMEOUT_MESSAGE && mIsHandlerRepeat && Constants.imgLoadFlg && Constants.windowStopFlg == false) {	//Statusごとにのターン中にフラグが変わった時用
                    	switch(Constants.gameStatus){
                    	case Constants.TITLE_2:
                    		// dialogInst 1 starts with continue and any other non-zero value
                    		// starts fresh. It is cleared before GameStart, so one dialog result
                    		// starts the game once.
                    		if(TopActivity.dialogInst != 0){
                    			boolean continueFlag = false;
                    			if(TopActivity.dialogInst == 1) continueFlag = true;
                    			TopActivity.dialogInst = 0;
                    			TopActivity.GameStart(continueFlag);
                    		}
                    		break;
                    	case Constants.PLAYER_SELECT:
                    		PlayerSelect.nextFrame();
                    		break;
                    	case Constants.GAME:
                    		GameManager.nextFrame();
                    		break;
                    	case Constants.STAGE_RESULT:
                    		switch(Constants.playType){
                    		}
                    		break;
                    	default:                                                                        //上記以外の場合
                    		break;
                    	}

                    }
                    // The delay subtracts the time spent in this tick, floored at zero: 7 ms of
                    // work gives a 13 ms delay, and 30 ms gives 0.
                    long processingTime = System.currentTimeMillis() - startHandlerTime;
                    // 処理時間をオーバーフローした場合は処理時間短縮
                    if (processingTime > INTERVAL) {
                        processingTime = INTERVAL;
                    }
                    mHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, INTERVAL - processingTime);
                }
            }};

        mIsHandlerRepeat = true;
        mHandler.sendEmptyMessage(TIMEOUT_MESSAGE);

        renderer = new SampleGLRenderer(context);
        setRenderer(renderer);
    }

    /** ハンドラを停止させます。 */
    public static void stopHandler(){
        // A message already queued still arrives, but with the flag off it does no frame work and
        // posts nothing.
        mIsHandlerRepeat = false;
    }

    /** ハンドラを再出発させる */
    public static void restartHandler(){
        // Requires that a view has already created mHandler. A message still pending is dropped,
        // so only one loop runs.
        mIsHandlerRepeat = true;
        mHandler.removeMessages(TIMEOUT_MESSAGE);
        mHandler.sendEmptyMessage(TIMEOUT_MESSAGE);
    }
}
