package com.valberia.helper;

/**
 * EzAppUtils.freeCoins posts this task, so that call has no effect.
 */
final class NoOpTask implements Runnable{
	public final void run() {
		// intentionally does nothing
	}
}
