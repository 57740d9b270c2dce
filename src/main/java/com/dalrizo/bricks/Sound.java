/*
 * Loads the two sound resources into a SoundPool that plays up to three streams at once. A map
 * from resource id to the pool's sample id lets callers play a sound by passing SOUND_CLICK or
 * SOUND_BRAVO.
 */
package com.dalrizo.bricks;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound 
{
	public static final int SOUND_CLICK = R.raw.taphollow;
	public static final int SOUND_BRAVO = R.raw.bravo;
	
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;

	// Constructor	
	public Sound(Context context) 
	{
		mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
		
		mSoundPoolMap = new HashMap< >();
		mSoundPoolMap.put(SOUND_CLICK, mSoundPool.load(context, SOUND_CLICK, 1));
		mSoundPoolMap.put(SOUND_BRAVO, mSoundPool.load(context, SOUND_BRAVO, 1));
	}
	
	public void release()
	{
		if (mSoundPool != null)
		{
			mSoundPool.release();
		}
	}
	
	// Play sound.
	public void play(int soundID)
	{
		if ((mSoundPool != null) && (mSoundPoolMap != null))
		{
			// Plays at full volume on both channels, with priority 1, no loop and normal rate.
			mSoundPool.play(mSoundPoolMap.get(soundID), 1, 1, 1, 0, 1f);
		}
	}
}
