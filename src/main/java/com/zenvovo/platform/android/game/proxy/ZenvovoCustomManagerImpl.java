/*
 * Holds a lazily created singleton with no operations; the locked re-check stops first callers
 * that race each other from building two instances.
 */
package com.zenvovo.platform.android.game.proxy;

/**
 * 
 * Funcell用户自定义接口实现
 * 
 */
public class ZenvovoCustomManagerImpl {
	private String TAG = this.getClass().getName();
	private static ZenvovoCustomManagerImpl instance;

	public static ZenvovoCustomManagerImpl getInstance() {
		if (instance == null) {
			synchronized (ZenvovoCustomManagerImpl.class) {
				if (instance == null) {
					instance = new ZenvovoCustomManagerImpl();
				}
			}
		}
		return instance;
	}
}
