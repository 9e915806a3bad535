/*
 * Turns touch events into screen changes and game actions for whichever screen the shared
 * Constants.gameStatus names. touchEvent first maps the raw pixel position into WIDTH by HEIGHT
 * layout units in the static mTouchX/mTouchY. On ACTION_DOWN it branches on the current screen and
 * updates static state in Constants, Ranking, PlayerSelect, GameManager, SoundTest and
 * ShinobiPlayer. On ACTION_UP only the pause menu reacts, and it works in raw pixels. The int it
 * returns tells the caller which follow-up to run itself, or 0 for none; checkButton handles the
 * two end-of-play dialogs through Constants.mNextPage. The constructor must have run once before
 * any touch, because it is the only place mVibrator is obtained.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;

import java.io.FileNotFoundException;
import java.util.Locale;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.SampleGLSurfaceView;
import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.db.SQLHelper;
import jp.co.welsaza.akiba.shinobi.player.Bomb;
import jp.co.welsaza.akiba.shinobi.player.PlayerSelect;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;
import jp.co.welsaza.bgm.ShinobiPlayer;

/**
 * 画面の状態ごとにタッチ操作を処理する
 */
public class MyController {

    /**
     * Return codes of touchEvent. A non-zero value means the caller must act: TITLE_2_ARCADE when
     * saved arcade data exists, RANKING1 and RANKING2 after a ranking selection, RANKING_NAME_SET
     * for name entry, HOMEPAGE_MOVE from the stage-clear dialog.
     */
    public static final int		TITLE_2_ARCADE =1;
    public static final int		RANKING1 =2;
    public static final int		RANKING2 =3;
    public static final int		RANKING_NAME_SET =4;
    public static final int		HOMEPAGE_MOVE = 5;

    /**
     * Shared by every instance and every vibrate call in this class. It is assigned only in the
     * constructor, together with dbs.
     */
    public static Vibrator mVibrator;
    /**
     * Returned when the caller has nothing to do. That covers every move or cancel event, misses,
     * and ranking arrow presses that are ignored.
     */
    private static final int DEFAULT_VALUE = 0;
    /**
     * Size of the layout space that all hit boxes below use. Only the pause menu multiplies them
     * by the scale factors to get real pixels.
     */
    int		WIDTH = 320;
    int		HEIGHT = 480;


    public Context context;

    /**
     * Only context is per instance. dbs and mVibrator are static, so they are created by the first
     * instance and reused by later ones.
     */
    public MyController(Context context){

		this.context = context;

        // The null check on the static helper keeps a second controller from opening another
        // SQLHelper or fetching the vibrator again.
        if (dbs == null) {
            dbs = new SQLHelper(context);

            mVibrator =  (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Start point of a game touch. It is copied from mTouchX/mTouchY on every press during GAME
     * and whenever play starts or restarts.
     */
    public static float mDownX;
    public static float mDownY;
    /**
     * Last touch in layout units, written only when the game is not paused. While paused these
     * keep the value from before the pause.
     */
    public static float mTouchX;
    public static float mTouchY;
    public static  SQLHelper dbs;

    /**
     * The ranking page that a RANKING2 arrow asks for. It is set together with
     * Ranking.rankButtonPushFlg, and touchEvent returns RANKING2 so the caller can load it.
     */
    public static int tempPlayerType;
    public static int tempLevelType;

    /**
     * Only ACTION_DOWN and ACTION_UP are handled; any other action skips both branches and returns
     * 0. Branches that return early vibrate themselves, because they skip the shared vibration at
     * the end.
     */
    public  int touchEvent(MotionEvent event){

        int actionEvent = event.getAction();
        // Set by whichever button the touch hits, so the device vibrates once at the end, however
        // many flags were changed.
        boolean vibrate_flag = false;

        // The raw position is truncated to an int before the division. With a scale of 2, a press
        // at raw (300, 500) becomes (150, 250). Pause is skipped because its menu reads
        // event.getX()/getY() directly.
        if (Constants.gameStatus != Constants.PAUSE) {
            mTouchX = (int)event.getX()/Constants.scaleX;
            mTouchY = (int)event.getY()/Constants.scaleY;
        }

        if(actionEvent == MotionEvent.ACTION_DOWN ){
            switch (Constants.gameStatus) {

                // Any press on the first title screen moves on, regardless of where it lands.
                case Constants.TITLE_1:
                    Constants.gameStatus = Constants.TITLE_2;
                    break;

                // Four stacked buttons, all spanning x 120–300 and 40 units tall: arcade at y
                // 180–220, single at 240–280, ranking at 300–340 and options at 360–400. The first
                // match breaks out of the case.
                case Constants.TITLE_2:
                    if (mTouchX >= 120 && mTouchX <= 300 && mTouchY >= 180 && mTouchY <= 220) {
                        vibrate_flag = true;
                        Constants.playType = Constants.ARCADE;
                        // With a saved arcade run, the status is left unchanged and TITLE_2_ARCADE
                        // is returned, so the caller decides between continuing and starting over.
                        // Without one, play goes to level selection with the very-hard counters
                        // reset.
                        if (TopActivity.SaveData.dataExistFlag) {
                            mVibrator.vibrate(Constants.VIBRATION_TIME);
                            return TITLE_2_ARCADE;
                        }
                        Constants.gameStatus = Constants.ARCADE_CONTINUE;
                        Constants.gameStatus = Constants.LEVEL_SELECT;
                        Constants.veryHardCount = 0;
                        Constants.veryHardFlg = false;
                        if (Constants.mBgmFlg) {
                            ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_MODE_SELECT));
                        }
                        // bgmId is recorded even when background music is off; the track is only
                        // played when mBgmFlg is set.
                        Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
                        break;
                    }
                    if (mTouchX >= 120 && mTouchX <= 300 && mTouchY >= 240 && mTouchY <= 280) {
                        Constants.playType = Constants.SINGLE;
                        Constants.gameStatus = Constants.LEVEL_SELECT;
                        Constants.veryHardCount = 0;
                        Constants.veryHardFlg = false;
                        vibrate_flag = true;
                        Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
                        if (Constants.mBgmFlg) {
                            ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_MODE_SELECT));
                        }
                        break;
                    }
                    if (mTouchX >= 120 && mTouchX <= 300 && mTouchY >= 300 && mTouchY <= 340) {
                        vibrate_flag = true;
                        // Takes a snapshot of the cleared-stage flags. The RANKING1 branch reads
                        // it to decide which stage rows can be opened.
                        Ranking.claerStageFlg  = TopActivity.clearStageData.isClear();
                        Constants.gameStatus = Constants.RANKING1;
                        Constants.bgmId = ShinobiPlayer.BGM_RANKING;
                        if (Constants.mBgmFlg) {
                            ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(Constants.bgmId));
                        }
                        break;
                    }
                    // The options button only changes the status and bgmId; no track is started.
                    if (mTouchX >= 120 && mTouchX <= 300 && mTouchY >= 360 && mTouchY <= 400) {
                        vibrate_flag = true;
                        Constants.bgmId = ShinobiPlayer.BGM_TITLE;
                        Constants.gameStatus = Constants.OPTION;
                    }
                    break;

                // Eight rows of 35 units, stepping 48 units, in the column x 150–285. Row i covers
                // y 48i+79 to 48i+114. For example, y=180 falls in row 2 (175–210), which selects
                // STAGE_2 only if claerStageFlg[0] is set. Rows 0 and 1 are always open. The
                // short-circuit on i < 2 keeps claerStageFlg from being read at a negative index.
                // A press between rows falls through and returns 0.
                case Constants.RANKING1:
                    if (mTouchX >= 150 && mTouchX <= 285) {
                        for (int i=0;i< 8;i++) {

                            if (mTouchY >= i * 48 + 189 - 110 && mTouchY <= i * 48 + 224 - 110
                                    && (i < 2 || Ranking.claerStageFlg[i-2])) {
                                switch (i) {
                                    case 0:
                                        Ranking.stageType = Constants.ARCADE;
                                        vibrate_flag = true;
                                        break;
                                    case 1:
                                        Ranking.stageType = Constants.STAGE_1;
                                        vibrate_flag = true;
                                        break;
                                    case 2:
                                        Ranking.stageType = Constants.STAGE_2;
                                        vibrate_flag = true;
                                        break;
                                    case 3:
                                        Ranking.stageType = Constants.STAGE_3;
                                        vibrate_flag = true;
                                        break;
                                    case 4:
                                        Ranking.stageType = Constants.STAGE_4;
                                        vibrate_flag = true;
                                        break;
                                    case 5:
                                        Ranking.stageType = Constants.STAGE_5;
                                        vibrate_flag = true;
                                        break;
                                    case 6:
                                        Ranking.stageType = Constants.STAGE_6;
                                        vibrate_flag = true;
                                        break;
                                    case 7:
                                        Ranking.stageType = Constants.EXTRA_STAGE;
                                        vibrate_flag = true;
                                        break;
                                    default:
                                        break;
                                }

                                // Vibrates here because the return below skips the shared
                                // vibration at the end.
                                if (vibrate_flag) {
                                    mVibrator.vibrate(Constants.VIBRATION_TIME);
                                }
                                return RANKING1;
                            }
                        }
                    }
                    break;

                // Four arrow buttons, each 46 units wide, on the row y 73–110: level down, level
                // up, previous player, next player. While Ranking.rankButtonPushFlg is set, any
                // arrow returns 0 and changes nothing, so only one request is pending at a time.
                case Constants.RANKING2:
                    if (mTouchY >= 73 && mTouchY <= 110) {
                        if (mTouchX >= 15 && mTouchX <= 61) {
                            if (Ranking.rankButtonPushFlg) {
                                return DEFAULT_VALUE;
                            }
                            vibrate_flag = true;
                            Ranking.rankButtonPushFlg = true;
                            tempPlayerType = Ranking.playerType;

                            // Steps the level down by one and wraps from VERY_EASY to VERY_HARD.
                            // The player stays the same.
                            if (Ranking.levelType != Constants.VERY_EASY) {
                                tempLevelType = Ranking.levelType-1;
                            } else {
                                tempLevelType = Constants.VERY_HARD;
                            }
                            if (vibrate_flag) {
                                mVibrator.vibrate(Constants.VIBRATION_TIME);
                            }
                            return RANKING2;
                        }
                        if (mTouchX >= 100 && mTouchX <= 146) {
                            if (Ranking.rankButtonPushFlg) {
                                return DEFAULT_VALUE;
                            }
                            vibrate_flag = true;
                            Ranking.rankButtonPushFlg = true;
                            tempPlayerType = Ranking.playerType;

                            // Steps the level up by one and wraps from VERY_HARD back to
                            // VERY_EASY.
                            if (Ranking.levelType != Constants.VERY_HARD) {
                                tempLevelType = Ranking.levelType+1;
                            } else {
                                tempLevelType = Constants.VERY_EASY;
                            }

                            if (vibrate_flag) {
                                mVibrator.vibrate(Constants.VIBRATION_TIME);
                            }
                            return RANKING2;
                        }
                        if (mTouchX >= 175 && mTouchX <= 221) {
                            if (Ranking.rankButtonPushFlg) {
                                return DEFAULT_VALUE;
                            }
                            vibrate_flag = true;
                            Ranking.rankButtonPushFlg = true;
                            tempLevelType = Ranking.levelType;
                            // Player types run 0–3, or 0–4 when Constants.whiteFlg is set.
                            // Stepping back from 0 therefore gives 4 or 3.
                            if (Ranking.playerType != 0) {
                                tempPlayerType = Ranking.playerType-1;
                            } else if (Constants.whiteFlg) {
                                tempPlayerType = 4;
                            } else {
                                tempPlayerType = 3;
                            }
                            if (vibrate_flag) {
                                mVibrator.vibrate(Constants.VIBRATION_TIME);
                            }
                            return RANKING2;
                        }

                        if (mTouchX >= 260 && mTouchX <= 306) {
                            if (Ranking.rankButtonPushFlg) {
                                return DEFAULT_VALUE;
                            }
                            vibrate_flag = true;
                            Ranking.rankButtonPushFlg = true;
                            tempLevelType = Ranking.levelType;

                            // Stepping forward wraps at the same upper bound. For example, with
                            // whiteFlg off, player 3 becomes 0; with it on, 3 becomes 4 and 4
                            // becomes 0.
                            if (Constants.whiteFlg) {
                                if (Ranking.playerType != 4) {
                                    tempPlayerType = Ranking.playerType+1;
                                } else {
                                    tempPlayerType = 0;
                                }
                            } else if (Ranking.playerType != 3) {
                                tempPlayerType = Ranking.playerType+1;
                            } else {
                                tempPlayerType = 0;
                            }

                            if (vibrate_flag) {
                                mVibrator.vibrate(Constants.VIBRATION_TIME);
                            }
                            return RANKING2;
                        }
                    }

                    break;

                case Constants.OPTION: {

                    // Rows are spaced from HEIGHT: (int)(480/3.5 - 40) = 97. That puts BGM at y
                    // 97–137, SE at 167–207 and button type at 237–277. Each toggle is saved at
                    // once through setSystemData.
                    int tempY = (int)(HEIGHT / 3.5 - 40);
                    if (mTouchY >= tempY && mTouchY <= tempY+ 40) {
                        vibrate_flag = true;
                        Constants.setSound(!Constants.mBgmFlg, Constants.mSeFlg);
                        Constants.setSystemData();
                    }
                    tempY = tempY+70;
                    if (mTouchY >= tempY && mTouchY <= tempY+ 40) {
                        vibrate_flag = true;
                        Constants.setSound(Constants.mBgmFlg, !Constants.mSeFlg);
                        Constants.setSystemData();
                    }
                    tempY = tempY+70;
                    // The whole row vibrates, but the flag only flips for x from 53 to below 267
                    // (WIDTH/6 = 53).
                    if (mTouchY >= tempY && mTouchY <= tempY+ 40 ) {
                        vibrate_flag = true;
                        if (mTouchX >= WIDTH / 6  && mTouchX < WIDTH -  WIDTH / 6) {
                            Constants.buttonTypeFlg = !Constants.buttonTypeFlg;
                            Constants.setSystemData();
                        }
                    }
                    // Two halves of a picture row at y 290–370 set the button type directly. x
                    // 160–274 sets true and x 45–159 sets false (WIDTH/7 = 45).
                    tempY = HEIGHT - 190;
                    if (mTouchY >= tempY && mTouchY <= tempY+ 80 ) {
                        if (mTouchX >= WIDTH / 2  && mTouchX < WIDTH - WIDTH / 7) {
                            Constants.buttonTypeFlg =true;
                            vibrate_flag = true;
                            Constants.setSystemData();
                        }
                        if (mTouchX >= WIDTH / 7  && mTouchX < WIDTH / 2) {
                            Constants.buttonTypeFlg =false;
                            vibrate_flag = true;
                            Constants.setSystemData();
                        }
                    }
                    // The bottom 60 units (y 420–480) open the sound test. SoundTest is
                    // initialised before its current track's name id is read.
                    tempY = HEIGHT - 60;
                    if (mTouchY >= tempY && mTouchY <= HEIGHT ) {
                        Constants.gameStatus = Constants.SOUND_TEST;
                        vibrate_flag = true;
                        SoundTest.init();
                        Constants.soundRestartFlag=false;
                        Constants.soundTestId = SoundTest.getMusic().getNameId();
                        try {
                            // A FileNotFoundException from reinitialising the player is only
                            // printed, and the sound test screen still opens.
                            ShinobiPlayer.getInstance().forceInit(context);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                }

                case Constants.PLAYER_SELECT:
                    // Arrow presses are ignored while either scroll flag is set, so a scroll must
                    // finish before the next one starts. The two x ranges do not overlap.
                    if (!PlayerSelect.rightScrollFlag && !PlayerSelect.leftScrollFlag
                            && mTouchX >= 245 && mTouchX <= 291 && mTouchY >= 73 && mTouchY <= 110) {
                        vibrate_flag = true;
                        //選択カーソルを左へ移動
                        PlayerSelect.leftScrollFlag = true;
                    }
                    if (!PlayerSelect.rightScrollFlag && !PlayerSelect.leftScrollFlag
                            && mTouchX >= 38 && mTouchX <= 84 && mTouchY >= 73 && mTouchY <= 110) {
                        vibrate_flag = true;
                        //選択カーソルを右へ移動
                        PlayerSelect.rightScrollFlag = true;
                    }
                    // Start is ignored while scrolling or when centerPlayer is 5. It leads one of
                    // three ways. Arcade starts a new run at stageId 0. A character change from
                    // the stage-clear dialog, where mNextPage is still CHANGE_CHARACTER_BUTTON,
                    // resumes play through GameManager alone. Single play goes on to stage
                    // selection.
                    if ((!PlayerSelect.rightScrollFlag && !PlayerSelect.leftScrollFlag) && PlayerSelect.centerPlayer != 5
                            && mTouchX >= 118 && mTouchX <= 203 && mTouchY >= 428 && mTouchY <= 468) {
                        vibrate_flag = true;
                        Constants.playerId = PlayerSelect.centerPlayer;
                        PlayerSelect.firstFlag = true;
                        if (Constants.playType == Constants.ARCADE) {
                            Constants.stageId = 0;
                            // A fresh run has no save yet, so an arcade retry cannot load an older run's.
                            TopActivity.SaveData.eraseData();

                            // Constants state is started before the matching GameManager call at
                            // each level (game, then stage), the same order the stage-select start
                            // uses.
                            Constants.gameStart();
                            GameManager.gameStart();
                            Constants.stageStart();
                            GameManager.stageStart();
                            Constants.retryFlg = false;
                            mDownX = mTouchX;
                            mDownY = mTouchY;
                            Constants.gameStatus = Constants.GAME;
                            break;
                        }
                        if (Constants.mNextPage == Constants.CHANGE_CHARACTER_BUTTON) {
                            GameManager.gameStart();
                            GameManager.stageStart();
                            mDownX = mTouchX;
                            mDownY = mTouchY;
                            Constants.gameStatus = Constants.GAME;
                            break;
                        }
                        if (Constants.playType == Constants.SINGLE) {
                            //ステージの選択に遷移
                            Constants.gameStatus = Constants.STAGE_SELECT;
                        }
                    }
                    break;

                case Constants.STAGE_SELECT: {

                    boolean check = false;
                    // The button column is 135 units wide and centred: sp = (320-135)/2 = 92, so x
                    // must be strictly between 92 and 228.
                    int sp = (WIDTH - 135)/2;
                    if ( mTouchX > sp &&	mTouchX < WIDTH -sp ) {

                        for (int i=0;i<7;i++) {

                            // Row i counts as hit when the touch is strictly within the 35 units
                            // above its listed y. The first hit row ends the loop.
                            int y = Coordinate.STAGE_BUTTON_Y_LIST[i];

                            if (mTouchY < y && mTouchY > y - 35) {
                                // Row i gives stageId i+1, and this is assigned before the lock
                                // check. A press on a locked row still changes Constants.stageId,
                                // although no game starts.
                                Constants.stageId=i+1;

                                if (Constants.stageId == Constants.STAGE_1) {
                                    //メインの1Stage目は常にクリア条件を満たしている
                                    check = true;
                                } else {

                                    int chechStageNumber = Constants.stageId - 1;
                                    // A stage opens when the stage numbered one lower has been
                                    // cleared at the currently chosen gameLevel.
                                    if (TopActivity.clearStageData.isClear(chechStageNumber , Constants.gameLevel) ) {
                                        //クリア済み
                                        check = true;

                                    }

                                }
                                break;
                            }

                        }

                        if (check) {
                            vibrate_flag = true;

                            Constants.gameStart();
                            GameManager.gameStart();
                            Constants.stageStart();
                            GameManager.stageStart();
                            mDownX = mTouchX;
                            mDownY = mTouchY;
                            // The start here uses toNextWindow, whereas the other starts in this
                            // method assign gameStatus directly.
                            Constants.toNextWindow(Constants.GAME);
                        }
                    }
                    break;
                }

                case Constants.LEVEL_SELECT:

                    // Five level buttons in x 92–227, each 35 units tall and 50 apart starting at
                    // y 125. Very easy is 125–160 and very hard is 325–360. Every hit resets the
                    // very-hard counters and opens player selection; presses in the gaps do
                    // nothing.
                    if (mTouchX >= 92 && mTouchX <= 227) {
                        if (mTouchY >= 125 && mTouchY <= 160) {

                            Constants.veryHardCount = 0;
                            Constants.veryHardFlg = false;
                            Constants.gameLevel = Constants.VERY_EASY;
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            vibrate_flag = true;
                        } else if (mTouchY >= 175 && mTouchY <= 210) {

                            Constants.veryHardCount = 0;
                            Constants.veryHardFlg = false;
                            Constants.gameLevel = Constants.EASY;
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            vibrate_flag = true;
                        } else if (mTouchY >= 225 && mTouchY <= 260) {

                            Constants.veryHardCount = 0;
                            Constants.veryHardFlg = false;
                            Constants.gameLevel = Constants.NORMAL;
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            vibrate_flag = true;
                        } else if (mTouchY >= 275 && mTouchY <= 310) {

                            Constants.veryHardCount = 0;
                            Constants.veryHardFlg = false;
                            Constants.gameLevel = Constants.HARD;
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            vibrate_flag = true;
                        } else if (mTouchY >= 325 && mTouchY <= 360) {

                            Constants.veryHardCount = 0;
                            Constants.veryHardFlg = false;
                            Constants.gameLevel = Constants.VERY_HARD;
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            vibrate_flag = true;
                        }

                    }

                    break;

                case Constants.GAME:	/*ゲーム中*/

                    if (Constants.gameStatus != Constants.PAUSE) {
                        // Two 64-unit corner buttons at y 409–473, left at x 7–71 and right at x
                        // 250–314. buttonTypeFlg swaps their roles: when true, left drops a bomb
                        // and right toggles firing; when false, the roles are reversed.
                        if (mTouchX >= 7 && mTouchX <= 71 && mTouchY >= 409 && mTouchY <= 473) {
                            vibrate_flag = true;
                            if (Constants.buttonTypeFlg) {
                                Bomb.createBomb();
                            } else {
                                Constants.fireFlg = !Constants.fireFlg;
                            }
                        }
                        if (mTouchX >= 250 && mTouchX <= 314 && mTouchY >= 409 && mTouchY <= 473) {
                            vibrate_flag = true;
                            if (Constants.buttonTypeFlg) {
                                Constants.fireFlg = !Constants.fireFlg;
                            } else {
                                Bomb.createBomb();
                            }
                        }
                    }
                    // Every press in GAME records its start point, whether or not it hit a button.
                    mDownX = mTouchX;
                    mDownY = mTouchY;

                    // Keeps Constants.stageId in step with the running stage, which the
                    // STAGE_RESULT branch reads for the arcade checks and ranking lookup.
                    Constants.stageId = GameManager.stage.stageId;

                    break;

                case Constants.STAGE_RESULT:

                    System.gc();

                    if (Constants.playType == Constants.ARCADE) {

                        // In arcade mode, a press on the result of any stage from STAGE_1 up to,
                        // but not including, STAGE_6 starts the next stage through
                        // GameManager.stageStart and returns to GAME.
                        if (Constants.stageId >= Constants.STAGE_1 && Constants.stageId < Constants.STAGE_6) {
                            GameManager.stageStart();
                            Constants.gameStatus = Constants.GAME;
                            mDownX = mTouchX;
                            mDownY = mTouchY;
                            break;
                        }

                        // After the last arcade stage, the run's rank is looked up. A rank within
                        // RANK_MAX goes to name entry, and the caller is told through
                        // RANKING_NAME_SET; otherwise the final result screen opens and plays its
                        // music once.
                        Constants.mEnd_rank = Ranking.getRankNumber(
                                Constants.playType,
                                Constants.gameLevel,
                                Constants.stageId,
                                Constants.playerId
                        );

                        if (Constants.mEnd_rank <= Ranking.RANK_MAX) {

                            Constants.gameStatus = Constants.RANKING_NAME;

                            return RANKING_NAME_SET;

                        }

                        Constants.gameStatus = Constants.GAME_RESULT;
                        Constants.bgmId = ShinobiPlayer.BGM_END_RESULT;

                        if (Constants.mBgmFlg) {
                            ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_END_RESULT));
                        }
                        break;

                    }
                    if (Constants.playType == Constants.SINGLE) {
                        // The single-play clear dialog starts at y = 480 - 185 = 295. Only
                        // HOMEPAGE_MOVE is passed up, and checkButton does its own vibrating.
                        int y = HEIGHT - 165 - 20;
                        int ret = checkButton(Constants.SINGLE, y);
                        if (ret == HOMEPAGE_MOVE) {
                            return HOMEPAGE_MOVE;
                        }
                    }
                    break;

                case Constants.GAME_OVER:

                    // gameOverFlg gates the dialog, and checkButton clears it when a choice is
                    // made, so further presses do nothing until it is set again. The dialog's top
                    // is at y = 480 - 143 = 337.
                    if (Constants.gameOverFlg) {
                        System.gc();
                        int position = HEIGHT - 110 - 20 - 13;
                        checkButton(Constants.GAME_OVER, position);
                    }
                    break;

                case Constants.GAME_RESULT:
                    System.gc();
                    // Any press on the final result saves the arcade ranking held in
                    // temp_arcadeDatas and returns to the first title screen.
                    Constants.setArcadeRankingData(Constants.temp_arcadeDatas);
                    Constants.bgmId = ShinobiPlayer.BGM_TITLE;
                    Constants.gameStatus = Constants.TITLE_1;
                    if (Constants.mBgmFlg) {
                        ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
                    }
                    break;

                case Constants.ENDING:
                    System.gc();
                    break;

                case Constants.RANKING_NAME:
                    // Every press during name entry is handed to the caller without touching state
                    // here.
                    return RANKING_NAME_SET;

                case Constants.SOUND_TEST: {
                    // Layout from HEIGHT and WIDTH: upSp = 137 - 50 = 87 and sp2 = 128. Previous
                    // is at y 87–157, next at y 227–291, and the play row at y 317–381. A press
                    // inside a row's y band ends the case even when x misses, so the lower rows
                    // are never tested for it.
                    int upSp = (int)(HEIGHT / 3.5) - 50;
                    int sp2 = WIDTH / 2 - 32;
                    if (mTouchY >= upSp && mTouchY <= upSp + 70) {
                        if (mTouchX >= sp2 && mTouchX <= sp2+64 ) {
                            vibrate_flag = true;
                            // Changing track clears soundRestartFlag, so the next press on the
                            // right play button starts playback instead of pausing.
                            SoundTest.nextMusic(-1);
                            Constants.soundTestId = SoundTest.getMusic().getNameId();
                            Constants.soundRestartFlag=false;
                        }
                        break;
                    }
                    if (mTouchY >= upSp + 50 + 90 && mTouchY <= upSp + 50 + 90 + 64) {
                        if (mTouchX >= sp2 && mTouchX <= sp2+64 ) {
                            vibrate_flag = true;
                            SoundTest.nextMusic(1);
                            Constants.soundTestId = SoundTest.getMusic().getNameId();
                            Constants.soundRestartFlag=false;
                        }
                        break;
                    }
                    if (mTouchY > upSp + 229 && mTouchY <= upSp + 50 + 90 + 64 + 90) {
                        // The left bottom button (x 64–128) marks the selection as new through
                        // setShift(true) and reinitialises the player. The next play press then
                        // starts the chosen track from the beginning.
                        if (mTouchX >= 64 && mTouchX <= 128 ) {

                            vibrate_flag = true;
                            Constants.soundRestartFlag=false;
                            SoundTest.setShift(true);
                            try {
                                ShinobiPlayer.getInstance().forceInit(context);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        if (mTouchX >= 192 && mTouchX <= 256 ) {
                            vibrate_flag = true;

                            // The right bottom button (x 192–256) toggles. When soundRestartFlag
                            // is set, it pauses. Otherwise, with shift set, it plays the current
                            // track, looped or once according to isLoop; without shift, it resumes
                            // the paused track. Either way it clears shift and sets the flag.
                            if(Constants.soundRestartFlag){
                                ShinobiPlayer.getInstance().forcePause();
                                Constants.soundRestartFlag = false;
                                break;
                            }
                            if (SoundTest.isShift()) {
                                SoundTest.Music music = SoundTest.getMusic();
                                if (music.isLoop()) {
                                    ShinobiPlayer.getInstance().play(music.getBGM());
                                } else {
                                    ShinobiPlayer.getInstance().playForOnce(music.getBGM());
                                }
                            } else {
                                ShinobiPlayer.getInstance().restart();
                            }
                            SoundTest.setShift(false);
                            Constants.soundRestartFlag = true;
                        }
                        break;
                    }

                    //デバッグ用
                    if (mTouchX <= 3 && mTouchY >= HEIGHT - 6 ) {
                        vibrate_flag = true;
                        SoundTest.debugAllOpened = !SoundTest.debugAllOpened;
                        if (SoundTest.debugAllOpened) {
                            SePlayer.startSound(4);
                            Log.i("ShinobiMaster", "Congratulations. All the sounds were opened.");
                        }
                    }
                    break;
                }

                default:
                    break;


            }


        } else if(actionEvent == MotionEvent.ACTION_UP){

            // On release, only the pause menu reacts; a release on every other screen does
            // nothing.
            switch (Constants.gameStatus) {

                case Constants.PAUSE: {

                    // Works in real pixels because mTouchX/mTouchY are not updated while paused.
                    // Each button is 128×48 layout units scaled and centred horizontally, with its
                    // bottom edge at 5/10, 7/10 or 9/10 of the scaled height.
                    int x = (int)event.getX();
                    int y = (int)event.getY();
                    int cWidth = (int)(WIDTH*Constants.scaleX);
                    int cHeight = (int)(HEIGHT*Constants.scaleY);

                    int unitX = (int)(128.0F * Constants.scaleX);
                    int unitY = (int)(48.0F * Constants.scaleY);
                    int buttonStart = cWidth /2 - unitX / 2;
                    int buttonEnd = cWidth /2  + unitX / 2;

                    // For example, with both scales at 2: cHeight is 960, unitY is 96 and unitX is
                    // 256. The button spans x 192–448, and resume covers y 384–480. The division
                    // happens before the multiply, so a cHeight of 965 also gives 96*5 = 480.
                    int bottom = cHeight/10*5;

                    //ゲーム再開
                    if (x >= buttonStart  && x <= buttonEnd && y >= bottom - unitY && y <= bottom) {
                        Constants.gameStatus = Constants.GAME;
                        vibrate_flag = true;
                    }

                    // Only outside arcade mode is there a middle button, at bottom 7/10 (y 576–672
                    // in the example), which returns to player selection.
                    if (Constants.playType != Constants.ARCADE ) {

                        bottom = cHeight/10*7;

                        if (x >= buttonStart  && x <= buttonEnd && y >= bottom - unitY && y <= bottom) {
                            Constants.gameStatus = Constants.PLAYER_SELECT;
                            if (Constants.mBgmFlg) {
                                ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_MODE_SELECT));
                            }
                            vibrate_flag = true;
                            Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
                            System.gc();
                        }
                    }

                    //ゲーム終了
                    if (Constants.playType == Constants.ARCADE) {
                        bottom = cHeight/10*7;
                    } else {
                        bottom = cHeight/10*9;
                    }

                    if (x >= buttonStart  && x <= buttonEnd && y >= bottom - unitY && y <= bottom) {
                        vibrate_flag = true;
                        Constants.gameStatus = Constants.TITLE_1;
                        if (Constants.mBgmFlg) {
                            ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
                        }
                        Constants.bgmId = ShinobiPlayer.BGM_TITLE;
                        System.gc();
                    }

                    // Any choice that left the pause state restarts the surface view's handler. A
                    // release that misses every button leaves it paused.
                    if (Constants.gameStatus != Constants.PAUSE) {
                        SampleGLSurfaceView.restartHandler();
                    }
                    break;
                }

                default:
                    break;
            }

        }
        // Shared vibration for the presses handled above that did not return early.
        if(vibrate_flag){
            mVibrator.vibrate(Constants.VIBRATION_TIME);
        }

        return DEFAULT_VALUE;
    }


    /** 終了後ダイアログのボタン判定 */
    private int checkButton(int dialogType, int yStart) {
        // Applies a press to one of the two end-of-play dialogs. It first records the chosen
        // button in Constants.mNextPage, then acts on whatever value mNextPage holds. The only
        // non-zero result is HOMEPAGE_MOVE, returned directly from the hit test.
        boolean vibrate_flag = false;
        int returnValue = 0;
        float touch_revision;
        // Sets the gap between the 20-unit dialog rows: 1.8 when the default locale equals ja_JP,
        // 2.5 otherwise. With yStart 295, rows start at 295, 331 and 367 for Japanese, and at 295,
        // 345 and 395 otherwise.
        if (Locale.JAPAN.equals(Locale.getDefault())) {
            touch_revision = 1.8f;
        } else {
            touch_revision = 2.5f;
        }

        //アーケードモード終了後に表示されるダイアログ
        if (dialogType == Constants.SINGLE) {

            // The stage-clear dialog has two columns split at x 160: left (x 41–160) is retry,
            // change stage and homepage; right (161–279) is change character, top and homepage.
            // All bounds except the left column's right edge are strict, so a touch exactly on a
            // row or column edge misses.
            if (mTouchX > WIDTH / 8 && mTouchX <= WIDTH /2  ) {
                if (mTouchY > yStart  && mTouchY < yStart+ 20  ) {
                    vibrate_flag = true;
                    Constants.mNextPage = Constants.RETRY_BUTTON;
                }
                int yNext = (int)(yStart + 20*touch_revision);

                if (mTouchY > yNext  && mTouchY < yNext+ 20  ) {
                    vibrate_flag = true;
                    Constants.mNextPage = Constants.CHANGE_STAGE_BUTTON;
                }
                int yLast = (int)(yNext + 20*touch_revision);

                // The homepage row in either column vibrates and returns at once, leaving
                // mNextPage untouched and skipping the switch below.
                if (mTouchY > yLast  && mTouchY < yLast+ 20  ) {
                    mVibrator.vibrate(Constants.VIBRATION_TIME);
                    return HOMEPAGE_MOVE;
                }
            } else if (mTouchX > WIDTH /2  && mTouchX < WIDTH - WIDTH / 8) {
                if (mTouchY > yStart  && mTouchY < yStart+ 20  ) {

                    vibrate_flag = true;
                    Constants.mNextPage = Constants.CHANGE_CHARACTER_BUTTON;

                }
                int yNext = (int)(yStart + 20*touch_revision);

                if (mTouchY > yNext  && mTouchY < yNext+ 20  ) {

                    vibrate_flag = true;
                    Constants.mNextPage = Constants.TOP_BUTTON;
                }
                int yLast = (int)(yNext + 20*touch_revision);

                if (mTouchY > yLast  && mTouchY < yLast+ 20  ) {
                    mVibrator.vibrate(Constants.VIBRATION_TIME);
                    return HOMEPAGE_MOVE;
                }
            }
            // Every choice except homepage first saves the single-play ranking from
            // temp_stageDatas, then moves to its screen. Retry restarts play directly.
            switch (Constants.mNextPage) {

                case Constants.RETRY_BUTTON:
                    GameManager.gameStart();
                    GameManager.stageStart();

                    mDownX = mTouchX;
                    mDownY = mTouchY;	/*タッチ開始座標とそろえる*/

                    //ランキングデータの保存
                    Constants.setStageRankingData(Constants.temp_stageDatas);
                    Constants.gameStatus = Constants.GAME;
                    // Reset so the next clear or game-over dialog does not act on this choice.
                    Constants.mNextPage = 0;

                    break;

                // mNextPage stays CHANGE_CHARACTER_BUTTON here. The PLAYER_SELECT start button
                // reads that value and resumes play instead of going on to stage selection.
                case Constants.CHANGE_CHARACTER_BUTTON:
                    Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
                    if (Constants.mBgmFlg) {
                        ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_MODE_SELECT));
                    }
                    Constants.setStageRankingData(Constants.temp_stageDatas);
                    Constants.gameStatus = Constants.PLAYER_SELECT;
                    break;

                case Constants.CHANGE_STAGE_BUTTON:
                    Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
                    if (Constants.mBgmFlg) {
                        ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_MODE_SELECT));
                    }
                    Constants.setStageRankingData(Constants.temp_stageDatas);
                    Constants.gameStatus = Constants.STAGE_SELECT;
                    break;
                case Constants.TOP_BUTTON:
                    if (Constants.mBgmFlg) {
                        ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
                    }
                    Constants.bgmId = ShinobiPlayer.BGM_TITLE;
                    Constants.setStageRankingData(Constants.temp_stageDatas);
                    Constants.gameStatus = Constants.TITLE_1;
                    break;
                case Constants.HOMEPAGE_RINK:
                    new TopActivity().createDialog(HOMEPAGE_MOVE);
                    break;
                default:
                    break;
            }


        } else if (dialogType == Constants.GAME_OVER) {
            //ゲームオーバー画面のダイアログ

            if (mTouchX > WIDTH / 4   && mTouchX < WIDTH - WIDTH / 4 ) {

                if (mTouchY > yStart  && mTouchY < yStart + 40  ) {
                    vibrate_flag = true;
                    Constants.gameOverFlg = false;
                    Constants.mNextPage =Constants.RETRY_BUTTON;

                }
                int yNext = yStart + 60;
                if (mTouchY > yNext  && mTouchY < yNext + 40  ) {
                    vibrate_flag = true;
                    Constants.gameOverFlg = false;
                    Constants.mNextPage = Constants.TOP_BUTTON;
                }
            }

            switch (Constants.mNextPage) {
                case Constants.RETRY_BUTTON:
                    // Constants is reset for a retry and the stage restarted before the handler is
                    // restarted. Single and arcade play then both restart GameManager and return
                    // to GAME.
                    Constants.gameRetry();
                    Constants.stageStart();
                    SampleGLSurfaceView.restartHandler();
                    if (Constants.playType == Constants.SINGLE) {
                        GameManager.gameStart();
                        GameManager.stageStart();
                        mDownX = mTouchX;
                        mDownY = mTouchY;	/*タッチ開始座標とそろえる*/

                        Constants.gameStatus = Constants.GAME;
                        break;
                    }
                    if (Constants.playType == Constants.ARCADE) {

                        // Only the arcade retry raises startLoadDataFlg, and it does so before
                        // GameManager.gameStart runs.
                        Constants.startLoadDataFlg = true;

                        GameManager.gameStart();
                        GameManager.stageStart();

                        mDownX = mTouchX;
                        mDownY = mTouchY;	/*タッチ開始座標とそろえる*/

                        Constants.gameStatus = Constants.GAME;
                    }

                    break;
                case Constants.TOP_BUTTON:
                    Constants.gameStatus = Constants.TITLE_1;
                    SampleGLSurfaceView.restartHandler();
                    vibrate_flag = true;
                    if (Constants.mBgmFlg) {
                        ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
                    }
                    Constants.bgmId = ShinobiPlayer.BGM_TITLE;
                    // Going back to the title clears mNextPage, so a later dialog does not act on
                    // this old choice.
                    Constants.mNextPage = 0;
                    break;
                default:
                    break;
            }

        }

        if (vibrate_flag) {
            mVibrator.vibrate(Constants.VIBRATION_TIME);
        }

        // returnValue is never changed, so this path always returns 0.
        return returnValue;
    }
}
