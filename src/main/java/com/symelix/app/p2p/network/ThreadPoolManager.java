/*
 * Eagerly created singleton holding one fixed pool of four threads; tasks beyond four wait in the
 * pool's queue until a thread is free.
 */
package com.symelix.app.p2p.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池
 */
public class ThreadPoolManager {

	private static final ThreadPoolManager instance = new ThreadPoolManager();

	private final ExecutorService executor = Executors.newFixedThreadPool(4);

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
