/*
 * Shows a full-screen credit screen with two tabs, built in setTab from the credit layout: one tab
 * lists the staff and the other shows the update history. The shared ShinobiPlayer is paused in
 * onPause. In onResume it plays the help BGM only when the launching intent's "bgmflg" extra is
 * the string "true". Pressing Back sets Constants.bgmId to the title BGM before finishing, and
 * trackball events are ignored.
 */
package jp.co.welsaza.akiba.shinobi.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;
import jp.co.welsaza.bgm.ShinobiPlayer;

public class CreditActivity extends Activity {

	

	private TabHost tabs;

	private TabSpec helpTab1;

	private TabSpec helpTab2;

	

	//BGM再生フラグ

	public boolean bgm = false;

	

	private int tabPosition = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//音量調整をメディア側にする
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// フルスクリーン
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// タイトルバー非表示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		//クレジットレイアウトに表記

		this.setContentView(R.layout.credit);



		// setTab looks up the TabHost with findViewById, so it must run after setContentView.
		setTab();



	}





	public void setTab(){

		

		tabs = ((TabHost) findViewById(android.R.id.tabhost));

		

		// The TabHost comes from findViewById rather than a TabActivity, so setup() must run
		// before any tab is added.
		tabs.setup();

	

		helpTab1 = tabs.newTabSpec("tab1");

		helpTab1.setIndicator(getResources().getString(R.string.staff));

		helpTab1.setContent(R.id.information_1);

		tabs.addTab(helpTab1);

		

		helpTab2 = tabs.newTabSpec("tab2");

		helpTab2.setIndicator(getResources().getString(R.string.update_histrory));

		helpTab2.setContent(R.id.information_2);

		tabs.addTab(helpTab2);

		

        // tabPosition is never changed, so the staff tab opens first.
        tabs.setCurrentTab(tabPosition);	

		

	}

		

	// 戻るボタンの処理

	@Override

	public boolean onKeyDown( int keyCode, KeyEvent event ) {

		if( keyCode == KeyEvent.KEYCODE_BACK ) {

			// 戻るボタンを押した時の処理

			Constants.bgmId = ShinobiPlayer.BGM_TITLE;

			finish();

		}

		// The key still goes on to the default handling, so other keys keep their normal
		// behaviour.
		return super.onKeyDown(keyCode, event);

	}





	// アプリケーションがBackgroundになったときの処理


	@Override
	public void onPause(){

		super.onPause();

		ShinobiPlayer.getInstance().pause();

	}

	@Override
	public void onResume(){

		super.onResume();

		String s = this.getIntent().getExtras().getString("bgmflg");

		if (s != null){

			if (s.equals("true")){

				ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_HELP));

			}

		}	

	}

	//トラックボタン

	@Override
	public boolean onTrackballEvent(MotionEvent event){

		return false;

	}


}
