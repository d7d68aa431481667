/*
 * Lazily created singleton that implements IServiceProvider by wrapping each request and its
 * listener in a task and handing it to a shared pool of 15 threads. Each method returns at once,
 * and the outcome arrives later on a pool thread through the listener, so listeners must tolerate
 * being called off the caller's thread. Up to 15 calls run concurrently, and further tasks wait in
 * the pool's queue.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.internal.abstraction.IGetAndroidConfigRequestListener;
import com.inmobi.mediation.internal.abstraction.IGetConfigRequestListener;
import com.inmobi.mediation.internal.abstraction.IGetRuleRequestListener;
import com.inmobi.mediation.internal.abstraction.ISendPingMessageListener;
import com.inmobi.mediation.internal.abstraction.ISendTrackingMessageListener;
import com.inmobi.mediation.internal.abstraction.IServiceProvider;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceProvider implements IServiceProvider {

	private ExecutorService executor;
	/**
	 * The volatile modifier lets the double-checked locking in getInstance publish a fully
	 * constructed instance to other threads.
	 */
	private static volatile ServiceProvider instance = null;
	
	private ServiceProvider()
	{
		executor = Executors.newFixedThreadPool(15);
	}
	
	public static ServiceProvider getInstance()
	{
		if(instance==null)
		{
			synchronized(ServiceProvider.class)
			{
				// Checked again inside the lock because another thread may have created the
				// instance while this one waited.
				if(instance==null)
				{
					instance = new ServiceProvider();
				}
			}
		}
		
		return instance;
	}
	
	@Override
	public void getConfig(GetConfigRequest config,
			IGetConfigRequestListener listener) {
		executor.execute(new GetConfigRequestTask(config, listener));
	}

	@Override
	public void getRule(GetRulesRequest rule, IGetRuleRequestListener listener) {
		executor.execute(new GetRuleRequestTask(rule, listener));
	}

	@Override
	public void sendPing(PingMessage message, ISendPingMessageListener listener,
			String URL) {
		executor.execute(new PingMessageTask(message, listener, URL));
	}

	@Override
	public void sendEvent(TrackingMessage message, ISendTrackingMessageListener listener,
			String URL) {
		executor.execute(new EventMessageTask(message, listener, URL));
	}

	@Override
	public void getAndroidConfig(GetAndroidConfigRequest config,
			IGetAndroidConfigRequestListener listener) {
		executor.execute(new GetAndroidConfigRequestTask(config, listener));
		
	}
}
