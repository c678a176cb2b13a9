/*
 * Invoked once by AnimActor when a non-looping animation passes its end.
 */
package com.calvemex.baby.study.chinese.character.Actor;

/**
 * 这是当帧动画播放完后得回调函数。
 * **/
public interface AnimCallBack {
	public void animCallBack();
}
