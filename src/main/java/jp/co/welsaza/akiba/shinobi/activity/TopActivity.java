/*
 * Hosts the game's OpenGL view and turns Android lifecycle, back-key, touch and options-menu
 * events into changes of the game state kept in static fields of Constants. onCreate builds the
 * view, opens the database helper and runs the static init() calls of the game modules. onPause
 * and onResume stop and restart the game loop and music. onKeyDown maps Back to a state step for
 * each screen. onTouchEvent forwards touches to MyController and acts on its return code by
 * loading ranking rows or opening dialogs. Dialogs chain: name input leads to confirmation, and
 * ranking resets pass two prompts before the database is cleared.
 */
package jp.co.welsaza.akiba.shinobi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;
import jp.co.welsaza.akiba.shinobi.SampleGLSurfaceView;
import jp.co.welsaza.akiba.shinobi.db.ClearStageData;
import jp.co.welsaza.akiba.shinobi.db.SQLHelper;
import jp.co.welsaza.akiba.shinobi.db.SaveData;
import jp.co.welsaza.akiba.shinobi.manager.CollisionManager;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.MyController;
import jp.co.welsaza.akiba.shinobi.manager.ObjectData;
import jp.co.welsaza.akiba.shinobi.manager.SePlayer;
import jp.co.welsaza.akiba.shinobi.player.PlayerSelect;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;
import jp.co.welsaza.bgm.ShinobiPlayer;

public class TopActivity extends Activity {
    /**
     * Set while the save prompt or the name-input dialog is open so a second touch cannot stack
     * another copy; cleared on a choice or on cancel.
     */
    private boolean dialogShowFlg;
    /**
     * Last code returned by mCtl.touchEvent; read only inside onTouchEvent.
     */
    private int touchReturn;
    private SampleGLSurfaceView glView;
    /**
     * Static, so a new instance replaces the old one each time onCreate runs.
     */
    public static MyController mCtl;
    /**
     * Created in onCreate on the UI thread, so runnables posted from the worker thread in
     * createDialog(2) run back on the UI thread.
     */
    private Handler mHandler;
    /**
     * These ids are used both to add the items in onCreateOptionsMenu and to look them up with
     * findItem in onPrepareOptionsMenu, so the two must stay in step.
     */
    final int MENU_HELP = 1;
    final int MENU_CREDIT = 2;
    final int MENU_INIT_ALL_RANK = 3;
    final int MENU_INIT_STAGE_RANK = 4;
    public static final int DIALOG_NO_INSTRUCTION = 0;
    /**
     * Values stored in dialogInst by the save prompt: 1 for continue, 2 for start over; choosing
     * Back or cancelling leaves it unchanged.
     */
    public static final int DIALOG_CONTINUE_START = 1;
    public static final int DIALOG_NORMAL_START = 2;
    public static int dialogInst = 0;
    /**
     * The field shares its name with the class, and Java resolves SaveData.stageId here to this
     * field, not to a static of the class; onTouchEvent ignores touches while it is null.
     */
    public static SaveData SaveData;   	//SaveData保存用
    public static ClearStageData clearStageData;	//ステージクリアの有無
    private String tempName = ""; 	//名前入力時に使い回す
    /**
     * Opened in onCreate and closed and set to null in onDestroy, so it is only usable between
     * those two calls.
     */
    public static SQLHelper dbs; //データベースのハンドル
    public static String app_name; //アプリタイトル格納用
	
    //Admob用のパラメータ
	public static final String COMPANY_NAME = "ExampleCo";  //会社名
	public static final String CLIENT_ID = "YOUR_CLIENT_ID";  //クライアント ID
	public static final String CHANNEL_ID = "YOUR_CHANNEL_ID"; //広告枠 ID
	public static final String KEYWORDS = "game+software"; //広告ターゲット設定用のキーワード
	/**
	 * Created and asked to load an ad in each onCreate.
	 */
	public static InterstitialAd interstitial; //インタースティシャル
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//アプリタイトルを取得する
		app_name = String.format(getString(R.string.app_name));
		
		//インタースティシャル広告の読み込み
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder()
        .build();
		interstitial.loadAd(adRequest);
		
		//音量の調整キーをメディアに設定
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Keeps the display on during play.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//タイトルを表示させないに設定
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, which is why the title bar is
		// removed before the GL view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mCtl = new MyController(this);
		
		glView = new SampleGLSurfaceView(this);
		setContentView(glView);
		
	    //画面下部に寄せた空のレイアウトを追加
        LinearLayout linear = new LinearLayout(this);
        // An empty bottom-aligned layout that fills the parent is stacked over the GL view by
        // addContentView.
        linear.setGravity(Gravity.BOTTOM);
        addContentView(linear, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
        
        //データベースの作成
		dbs = new SQLHelper(getApplicationContext());
		// Bound to the main looper because onCreate runs on the UI thread.
		mHandler = new Handler();
		
		//定数の初期化
	    Constants.init();
	    //オブジェクトデータの初期化
	    ObjectData.init();
	    //ゲームマネージャの初期化
	    GameManager.init();
	    //ランキングの初期化
	    Ranking.init();
	    //コリジョンの初期化
	    CollisionManager.init();
	    //プレイヤー表示画面の初期化
	    PlayerSelect.init();
	    //BGM・SEの初期化
    	Constants.bgmId = ShinobiPlayer.BGM_TITLE;
	    // Sound effects are loaded with this activity as context, and BGM and SE are both switched
	    // on at every creation.
	    SePlayer.init(this);
	    dialogShowFlg = false;
    	Constants.mBgmFlg = true;
    	Constants.mSeFlg = true;
	}

	@Override
    public void onPause() {
        super.onPause();
        // The GL view must be paused along with the activity.
        glView.onPause();
    	// Only an active game is moved to PAUSE and its loop stopped; other screens keep their
    	// status, so returning from GAME shows the pause state.
    	if(Constants.gameStatus == Constants.GAME){
    		Constants.gameStatus = Constants.PAUSE;
    		SampleGLSurfaceView.stopHandler();
    	}
    	ShinobiPlayer.getInstance().forcePause();
        // windowStopFlg makes onTouchEvent drop touches; clearing loadOk hides the menu on TITLE_1
        // and makes Back there stay in the app instead of finishing.
        Constants.windowStopFlg = true;
        Constants.loadOk = false;
    }
 
    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
        try{
	        // Music is set up again only on the two title screens; on other screens it stays
	        // paused by forcePause from onPause.
	        if(Constants.gameStatus == Constants.TITLE_1 || Constants.gameStatus == Constants.TITLE_2){
	    		ShinobiPlayer.setJetId(R.raw.shinobi_bgm);
	    		ShinobiPlayer player = ShinobiPlayer.getInstance();
	        	player.init(this);
	        }
        }catch(FileNotFoundException e){
    		// A missing music file is only logged, and the activity keeps running without BGM.
    		e.printStackTrace();
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    	// Stops the repeat of the view's handler loop before the database handle is released.
    	SampleGLSurfaceView.mIsHandlerRepeat = false;
    	dbs.close();
        dbs = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true for Back so the key is consumed; only TITLE_1 with loadOk passes Back to the
        // default handler, which finishes the activity.
        boolean flag = true;
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        	switch (Constants.gameStatus) {
		    case Constants.TITLE_1 :
		        // When loading is not done, control falls into TITLE_2 and the status stays
		        // TITLE_1.
		        if(Constants.loadOk){
		        	return super.onKeyDown(keyCode, event);
		    	}
		    	//読み込み中はそのまま次の処理へ進む
		    case Constants.TITLE_2 :
		    	Constants.gameStatus = Constants.TITLE_1;
		    	break;
		    case Constants.RANKING1 :
		    	Constants.gameStatus = Constants.TITLE_2;
		    	if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
		    	break;
		    case Constants.RANKING2 :
		    	// While SQLHelper.initFlg is set, Back keeps the ranking list on screen.
		    	if(!SQLHelper.initFlg){
		    		Constants.gameStatus = Constants.RANKING1;
		    	}
		    	break;
		    case Constants.OPTION :
		    	Constants.gameStatus = Constants.TITLE_2;
		    	break;
		    case Constants.PLAYER_SELECT :
		    	Constants.veryHardCount = 0;
	        	Constants.veryHardFlg = false;
		    	Constants.gameStatus = Constants.LEVEL_SELECT;
		    	break;
		    case Constants.STAGE_SELECT :
	       		Constants.gameStatus = Constants.PLAYER_SELECT;
	       		break;
		    case Constants.LEVEL_SELECT :
	        	Constants.gameStatus = Constants.TITLE_2;
	    	    if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
	    	    break;
			case Constants.GAME :
				// Back pauses only while life is 0 or more; with life at -1 the key is consumed
				// and nothing changes.
				if(Constants.life >= 0){
			   		Constants.gameStatus = Constants.PAUSE;
	        		SampleGLSurfaceView.stopHandler();
				}
		    	break;
			case Constants.PAUSE :
		   		Constants.gameStatus = Constants.GAME;
		    	// Back on the pause screen resumes play and restarts the loop.
		    	SampleGLSurfaceView.restartHandler();
		   		break;
			case Constants.STAGE_RESULT:
	        	// By De Morgan this skips only when play is arcade and the stage is STAGE_6; for
	        	// example arcade on stage 3 returns to the title, arcade on STAGE_6 does nothing.
	        	// Single play also stores the stage ranking first.
	        	if(!(Constants.playType == Constants.ARCADE) || !(Constants.stageId == Constants.STAGE_6)){
		    		if(Constants.playType == Constants.SINGLE){
	        			Constants.setStageRankingData(Constants.temp_stageDatas);
		    		}
		    		Constants.bgmId = ShinobiPlayer.BGM_TITLE;
	            	Constants.gameStatus = Constants.TITLE_1;
	            	if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(Constants.bgmId));
	        	}
		    	break;    	
			case Constants.GAME_OVER:
				// Back acts only after gameOverFlg is set, and clearing it makes the step run
				// once.
				if(Constants.gameOverFlg){
	            	Constants.mNextPage = 0;
	        		Constants.gameOverFlg = false;
	        		Constants.gameStatus = Constants.TITLE_1;
	        		SampleGLSurfaceView.restartHandler();
	        		Constants.bgmId = ShinobiPlayer.BGM_TITLE;
	    	    	if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(Constants.bgmId));
	        	}
				break;
			case Constants.GAME_RESULT :
		    	// The arcade result is written to the ranking before returning to the title.
		    	System.gc();
		    	if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
		    	Constants.setArcadeRankingData(Constants.temp_arcadeDatas);
				Constants.bgmId = ShinobiPlayer.BGM_TITLE;
				Constants.gameStatus = Constants.TITLE_1;
				break;
			case Constants.ENDING :
			    Constants.gameStatus = Constants.TITLE_1;
		    	Constants.bgmId = ShinobiPlayer.BGM_TITLE;
			    if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(Constants.bgmId));
			    break;
			case Constants.SOUND_TEST:
				// Leaving the sound test resets the selected track and restores title music.
				Constants.soundTestId = 0;
		    	Constants.gameStatus = Constants.OPTION;
		    	if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_TITLE));
		    	break;
			default :
				break;
        	}
        }else{
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	super.onTouchEvent(event);
        // Touches are dropped until images are loaded, while the window is stopped, or when no
        // save data is present.
        if(!Constants.imgLoadFlg || Constants.windowStopFlg || SaveData == null) {
        	return true;
        }
        touchReturn = mCtl.touchEvent(event);
        if(touchReturn == MyController.TITLE_2_ARCADE){
        	// The arcade choice opens the save prompt; its answer is left in dialogInst.
        	createDialog(DIALOG_NO_INSTRUCTION);
        }else if(touchReturn == MyController.RANKING1 || touchReturn == MyController.RANKING2){
        	// RANKING1 resets the ranking choice to level 3003 and player 0 before loading.
        	// RANKING2 keeps the last tempLevelType and tempPlayerType.
        	if(touchReturn == MyController.RANKING1){
        		MyController.tempLevelType = Constants.NORMAL;
        		MyController.tempPlayerType = 0;
        	}
    		Ranking.levelType = MyController.tempLevelType;
    		Ranking.playerType = MyController.tempPlayerType;
    		// An arcade stageType reads the arcade table; any other value reads the stage table
    		// for that stage type.
    		if(Ranking.stageType == Constants.ARCADE){
    			Ranking.arcadeRankData = dbs.getArcadeRankData(MyController.tempPlayerType, MyController.tempLevelType);
    		}else{
    			Ranking.stageRankData = dbs.getStageRankData(MyController.tempPlayerType, MyController.tempLevelType, Ranking.stageType);
    		}
        	// setRankData runs before setRankStr, so the strings are built from the rows just
        	// read.
        	Ranking.setRankData();
    		Ranking.setRankStr();
    			// GLSurfaceView.queueEvent runs the runnable on the GL thread, where texture work
    			// must happen.
    			glView.queueEvent(new Runnable() {
                    // This method will be called on the rendering thread:
                    public void run() {
                  		SampleGLSurfaceView.renderer.changeRankingTexture();
                  		// RANKING1 moves to RANKING2 only after the texture is rebuilt; a RANKING2
                  		// touch keeps its state and just refreshes the list.
                  		if(Constants.gameStatus == Constants.RANKING1){
                  			Constants.gameStatus = Constants.RANKING2;
                      	}
                    }
    			});
        }else if(touchReturn == MyController.RANKING_NAME_SET){
        	// Case 4 of createDialog is the name-input dialog, and case 5 the homepage prompt.
        	createDialog(4);
        }else if(touchReturn == MyController.HOMEPAGE_MOVE){
        	createDialog(5);
        }
        // Always true, so every touch counts as consumed.
        return true;
    }
    
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }

    /**
     * Ids here are separate from the managed ones in onCreateDialog: 0 save prompt, 1 name
     * confirmation, 2 progress plus full ranking reset, 4 name input, 5 homepage prompt. Other
     * values do nothing.
     */
    public void createDialog(int dialog){
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
    	switch(dialog){
        case DIALOG_NO_INSTRUCTION:
        	if(!dialogShowFlg){
	        	dialogShowFlg = true;
	        	// stageId counts from zero, so stage 0 is shown as 1 in the continue label.
	        	final int myId = SaveData.stageId + 1;
	        	String[] items = { String.format(getString(R.string.continue_game),getLevelName(SaveData.gameLevel), myId), getString(R.string.from_the_start), getString(R.string.back) };
	        	dialog_builder.setTitle(getResources().getString(R.string.exist_save))
	        	.setItems(items, new DialogInterface.OnClickListener(){
	        		@Override
	        		public void onClick(DialogInterface dialog, int which) {
	        			// Item 0 is continue, 1 is start over, and 2 (Back) only clears the flag.
	        			if(which == 0){
	        				dialogInst = DIALOG_CONTINUE_START;
	        			}else if(which == 1){
	        				dialogInst = DIALOG_NORMAL_START;
	        			}
	        			dialogShowFlg = false;
	        		}
	        	}).setOnCancelListener(new DialogInterface.OnCancelListener(){
	        		@Override
	        		public void onCancel(DialogInterface dialog) {
	        			dialogShowFlg = false;
	        		}
	        	}).create().show();
        	}
        	break;
        // Reached from the name-input dialog, which has already cleared dialogShowFlg, so this
        // case does not check it.
        case 1:
        	//入力された名前の登録確認
        	dialog_builder.setMessage(getString(R.string.name) + ": " + tempName + "\n" + getResources().getString(R.string.name_register))
            .setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	// Yes commits the name. Arcade play goes to GAME_RESULT with the end-result
                	// music; other play types go to STAGE_RESULT.
                	Constants.userName = tempName;
                	if(Constants.playType == Constants.ARCADE){
                		Constants.gameStatus = Constants.GAME_RESULT;
                		Constants.bgmId = ShinobiPlayer.BGM_END_RESULT;
                		if(Constants.mBgmFlg) ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_END_RESULT));
                	}else{
                		Constants.gameStatus = Constants.STAGE_RESULT;
                	}
                	dialogShowFlg = false;
                }
            }).setNegativeButton(getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	// No and cancel both reopen name input, so the player loops until a name is
                	// confirmed.
                	createDialog(4);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener(){
        		@Override
        		public void onCancel(DialogInterface dialog) {
        			createDialog(4);
        		}
        	}).create().show();
        	break;
        case 2:
	    	ProgressDialog progressDialog = new ProgressDialog(TopActivity.this);
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        // The spinner cannot be dismissed by the user; only the posted runnable closes it.
	        progressDialog.setCancelable(false);
	        progressDialog.setTitle(getResources().getString(R.string.init_data5));
	        progressDialog.setMessage(getResources().getString(R.string.init_data6));
	        progressDialog.show();
        	Thread thread = new Thread(new Runnable() {
	        	public void run() {
	        		// The full reset runs off the UI thread, then mHandler brings control back to
	        		// close the spinner and show managed dialog 2.
	        		dbs.initAllRanking();
		        	mHandler.post(new Runnable() {
		        		public void run() {
		        			progressDialog.dismiss();
		        			showDialog(2);
		        		}
		        	});
	        	}
	        });
	        thread.start();
        	break;
        case 4:
        	// dialogShowFlg stops repeat touches from opening a second input dialog.
        	if(!dialogShowFlg){
	            dialogShowFlg = true;
	        	LayoutInflater factory2 = LayoutInflater.from(this);
	        	final View textEntryView2 = factory2.inflate(R.layout.dialog, null);
	        	final EditText name2 = (EditText)textEntryView2.findViewById(R.id.username);
	        	dialog_builder.setMessage(getPlayerName() + " ・ " + getLevelName(Constants.gameLevel)+" "+ getString(R.string.name_input))
	            .setView(textEntryView2)
	            .setPositiveButton(getString(R.string.ok),
	                    new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                	// Empty input falls back to the name "NIN".
	                	if(name2.getText().length() != 0){
	                		tempName = name2.getText().toString();
	                	}else{
	                		tempName = "NIN";
	                	}
	                	// The flag is cleared before chaining, so a No in the confirmation can
	                	// open this dialog again.
	                	dialogShowFlg = false;
	                	createDialog(1);
	                }
	            }).setOnCancelListener(new DialogInterface.OnCancelListener(){
	        		@Override
	        		public void onCancel(DialogInterface dialog) {
	        			dialogShowFlg = false;
	        		}
	        	}).create().show();
        	}
        	break;
        case 5:
        	dialog_builder
        		.setTitle(R.string.homepage_title)
        		.setMessage(R.string.homepage_message)
        		.setPositiveButton(getString(R.string.yes),
        				new DialogInterface.OnClickListener() {
        					public void onClick(DialogInterface dialog, int which) {
        						// Yes opens the homepage with ACTION_VIEW; any exception, such as
        						// having no app to handle it, is swallowed and nothing is shown.
        						try{
        							Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://game-maker.example/"));
        							startActivity(i);
        						}catch(Exception e){
        						}
        					}
        				}).setNegativeButton(getString(R.string.no),new DialogInterface.OnClickListener() {
   		                 	public void onClick(DialogInterface dialog, int which) {
				             }
				        }).create().show();     
        	break;
        default:
        	break;
        }
    }    
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Dialogs built here are managed: showDialog creates each id once and reuses it. The
    	// chains are 0 → 1 → createDialog(2) → 2 for all rankings, and 3 → 4 → 2 for stage
    	// rankings.
    	AlertDialog.Builder dialog_builder = new AlertDialog.Builder(TopActivity.this);
        switch (id) {
        case 0:
        	dialog_builder.setMessage(getString(R.string.init_data1))
			.setPositiveButton(getString(R.string.yes),
				new DialogInterface.OnClickListener() {
		         	public void onClick(DialogInterface dialog, int which) {
		         		// A first Yes only opens the second confirmation; nothing is deleted yet.
		         		showDialog(1);
		         	}
		         }).setNegativeButton(getResources().getString(R.string.no),
		        		 new DialogInterface.OnClickListener() {
		                 	public void onClick(DialogInterface dialog, int which) {
					 		}
				 		});
        	break;
        case 1:
        	dialog_builder.setMessage(getString(R.string.init_data2))
			.setPositiveButton(getString(R.string.yes),
				new DialogInterface.OnClickListener() {
		         	public void onClick(DialogInterface dialog, int which) {
		         		createDialog(2);
		         	}
		         }).setNeutralButton(getResources().getString(R.string.no),
		        		 new DialogInterface.OnClickListener() {
		                 	public void onClick(DialogInterface dialog, int which) {
					 		}
				 		});
        	break;
        case 2:
	        dialog_builder.setMessage(getString(R.string.init_data3))
			.setPositiveButton(getString(R.string.ok),
			new DialogInterface.OnClickListener() {
			         	public void onClick(DialogInterface dialog, int which) {
					 			// After a reset, OK sets RANKING1, the state that a ranking touch
					 			// turns into RANKING2.
					 			Constants.gameStatus = Constants.RANKING1;
				         	}
					});
	        break;
        case 3:
	        dialog_builder.setMessage(getString(R.string.init_data4))
			.setPositiveButton(getString(R.string.yes),
				new DialogInterface.OnClickListener() {
		         	public void onClick(DialogInterface dialog, int which) {
		         		showDialog(4);
		         	}
		         }).setNeutralButton(getResources().getString(R.string.no),
		        		 new DialogInterface.OnClickListener() {
		                 	public void onClick(DialogInterface dialog, int which) {
					 		}
				 		});
	        break;
        case 4:
        	dialog_builder.setMessage(getString(R.string.init_data2))
			.setPositiveButton(getString(R.string.yes),
				new DialogInterface.OnClickListener() {
		         	public void onClick(DialogInterface dialog, int which) {
		         		// Unlike the full reset, the stage ranking reset runs right in the click
		         		// handler on the UI thread.
		         		dbs.initStageRanking();
		         		showDialog(2);
		         	}
		         }).setNegativeButton(getResources().getString(R.string.no),
		        		 new DialogInterface.OnClickListener() {
		                 	public void onClick(DialogInterface dialog, int which) {
					 		}
				 		});
	        break;
        default:
        	break;
        }
        // An unknown id still returns an empty dialog built by the builder.
        return dialog_builder.create();
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		super.onCreateOptionsMenu(menu);
		// Each item gets its own group and order, so they list as help, credit, reset all, reset
		// stage.
		menu.add(0, MENU_HELP, 0 ,getResources().getString(R.string.menu_list_1)); 
		menu.add(1, MENU_CREDIT, 1, getResources().getString(R.string.menu_list_2)); 
		menu.add(2, MENU_INIT_ALL_RANK, 2, getResources().getString(R.string.menu_list_3));
		menu.add(3, MENU_INIT_STAGE_RANK, 3, getResources().getString(R.string.menu_list_4));
		return true;
	}
 
    /**
	 * 選択されたメニュー項目に対するコールバック 
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {  
		switch (item.getItemId()) {
		case MENU_HELP :
    		Intent i = new Intent(TopActivity.this,HelpActivity.class);
    	    // The BGM setting is passed to the next screen as the string "true" or "false".
    	    if(Constants.mBgmFlg){i.putExtra("bgmflg", "true");}else{i.putExtra("bgmflg", "false");}
    		startActivity(i);
			break;
		case MENU_CREDIT :
    		Intent j = new Intent(TopActivity.this,CreditActivity.class);
    	    if(Constants.mBgmFlg){j.putExtra("bgmflg", "true");}else{j.putExtra("bgmflg", "false");}
    		startActivity(j);
			break;
		case MENU_INIT_ALL_RANK :
        	// Both resets begin with a managed confirmation dialog, not createDialog.
        	showDialog(0);
			break;
		case MENU_INIT_STAGE_RANK :
			showDialog(3);
			break;
		default :
			break;
		}
		return true;
	}
 
    /**
	 * メニューが表示された際に呼び出される 
	 */
	@Override 
	public boolean onPrepareOptionsMenu(Menu menu) {
	    switch (Constants.gameStatus) {
	    case Constants.TITLE_1 :
	    	// When the title is loaded, control falls through and uses the TITLE_2 visibility.
	    	if(!Constants.loadOk){
	    		menu.findItem(MENU_HELP).setVisible(false);
	    		menu.findItem(MENU_CREDIT).setVisible(false);
	    		menu.findItem(MENU_INIT_ALL_RANK).setVisible(false);
	    		menu.findItem(MENU_INIT_STAGE_RANK).setVisible(false);
		    	break;
	    	}
	    	//読み込み済みなら次の表示設定を使う
	    case Constants.TITLE_2 :
	    	menu.findItem(MENU_HELP).setVisible(true);
	        menu.findItem(MENU_CREDIT).setVisible(true);
	        menu.findItem(MENU_INIT_ALL_RANK).setVisible(false);
	    	menu.findItem(MENU_INIT_STAGE_RANK).setVisible(false);
	    	break;
	    // The reset items appear only while a ranking list is on screen.
	    case Constants.RANKING2 :
	    	menu.findItem(MENU_HELP).setVisible(false);
	    	menu.findItem(MENU_CREDIT).setVisible(false);
	        menu.findItem(MENU_INIT_ALL_RANK).setVisible(true);
	    	menu.findItem(MENU_INIT_STAGE_RANK).setVisible(true);
	    	break;
	    case Constants.RANKING1 :
	    case Constants.OPTION :
	    case Constants.PLAYER_SELECT :
	    case Constants.STAGE_SELECT :
		case Constants.LEVEL_SELECT :
		case Constants.GAME :
		case Constants.PAUSE :
		case Constants.STAGE_RESULT :
		case Constants.GAME_OVER :
		case Constants.GAME_RESULT :
		case Constants.ENDING :
		case Constants.RANKING_NAME :
		case Constants.SOUND_TEST :
			menu.findItem(MENU_HELP).setVisible(false);
			menu.findItem(MENU_CREDIT).setVisible(false);
	    	menu.findItem(MENU_INIT_ALL_RANK).setVisible(false);
	    	menu.findItem(MENU_INIT_STAGE_RANK).setVisible(false);
			break;
		// Any other status leaves visibility as set by the last menu preparation.
		default :
			break;
		}
	    return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Static entry for starting play: true continues the saved stage, false goes to level select.
	 */
	public static void GameStart(boolean continueFlag){
		if(continueFlag){
			//ステージをつくる
			Constants.startLoadDataFlg = true;
			// Stage data is prepared before GameManager starts the stage and the game, and only
			// then does the status become GAME.
			Constants.stageStart();
			GameManager.stageStart();
			//ステージを始める
			GameManager.gameStart();
			// The down position is copied from the current touch position so both start at the
			// same point.
			MyController.mDownX = MyController.mTouchX;
			MyController.mDownY = MyController.mTouchY;	
			Constants.gameStatus = Constants.GAME;
		}else{
			Constants.gameStatus = Constants.LEVEL_SELECT;
    		Constants.bgmId = ShinobiPlayer.BGM_MODE_SELECT;
    		// This uses play rather than the playForOnce used by the Back key.
    		if(Constants.mBgmFlg) ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(Constants.bgmId));
		}
	}
	
	/**
	 * Maps a level constant to its display name; a value matching none of the five gives an empty
	 * string.
	 */
	public String getLevelName(int level){
		String level_name = new String();
		if(level == Constants.VERY_EASY){
			level_name = getString(R.string.name_level1);
		}else if(level == Constants.EASY){
			level_name = getString(R.string.name_level2);
		}else if(level == Constants.NORMAL){
			level_name = getString(R.string.name_level3);
		}else if(level == Constants.HARD){
			level_name = getString(R.string.name_level4);
		}else if(level == Constants.VERY_HARD){
			level_name = getString(R.string.name_level5);
		}
		return level_name;
	}
	
	/**
	 * Maps Constants.playerId to a display name in the same way, giving an empty string for an
	 * unknown id.
	 */
	public String getPlayerName(){
		String player_name = new String();
		if(Constants.playerId == Constants.PLAYER_RED){
			player_name = getString(R.string.name_red);
		}else if(Constants.playerId == Constants.PLAYER_PINK){
			player_name = getString(R.string.name_pink);
		}else if(Constants.playerId == Constants.PLAYER_YELLOW){
			player_name = getString(R.string.name_yellow);
		}else if(Constants.playerId == Constants.PLAYER_WHITE){
			player_name = getString(R.string.name_white);
		}
		return player_name;
	}
}
