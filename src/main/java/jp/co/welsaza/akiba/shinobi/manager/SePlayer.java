/*
 * Loads the sound effects listed in SOUNDS into one shared SoundPool and plays them by their index
 * there, as long as the Constants.mSeFlg switch is on; release frees the pool so that a later init
 * loads everything again.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;

public class SePlayer {

	/**
	 * The array position is the index passed to startSound.
	 */
	public static final int[] SOUNDS = {
		R.raw.kill_enemy,		// 0
		R.raw.ninjutsu,	// 1
		R.raw.item,				// 2
		R.raw.damage,			// 3
		R.raw.secret_open,	// 4
	};

	// サウンドプール
	private static SoundPool mSoundPool;
	// サウンドプールに追加された音声のID
	private static int[] mSm;

	private SePlayer() {

	}

	// 管理クラスの初期化処理
	public static void init(Context context) {
		if (mSoundPool == null) {
			// At most four effects can sound at once.
			mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}

		if (mSm == null) {
			mSm = new int[SOUNDS.length];
			// サウンドプールにリソースを追加
			for (int i = 0; i < SOUNDS.length; i++) {

				// mSm[i] keeps the pool's sample ID for SOUNDS[i].
				mSm[i] = mSoundPool.load(context,
						SOUNDS[i],
						1);
			}
		}
	}

	
	// 効果音ごとに音量を切り替えて再生
	public static void startSound(int index) {		
		// index points into SOUNDS. Indexes 0 and 3 play at full volume, the rest at 0.8. This
		// throws if init has not run.
		if (Constants.mSeFlg) {
			switch(index){
			case 0:
			case 3:
				// The arguments are left and right volume, priority 1, no repeat (loop 0) and
				// normal rate.
				mSoundPool.play(mSm[index],
						1.0f,
						1.0f,
						1,
						0,
						1.0f);
				break;
			default:
				mSoundPool.play(mSm[index],
						0.8f,
						0.8f,
						1,
						0,
						1.0f);
				break;
				
			}
		}
	}

	// サウンドプールの解放
	public static void release(){
		// Clearing mSm makes the next init load the samples again instead of reusing old IDs.
		mSm = null;
		if (mSoundPool != null) {
			mSoundPool.release();
		}
		mSoundPool = null;
	}

}
