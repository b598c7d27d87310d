/*
 * Callback that receives a key and the value removed with it.
 */
package com.ralterel.core;

public interface INotificationListener<K, V> {
	public void notification(K key, V elementRemoved);
}
