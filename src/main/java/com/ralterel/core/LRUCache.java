/*
 * Keeps a bounded, access-ordered map and evicts the least recently used pair once it grows past
 * its limit. Eviction, explicit removal and dispose all go through one private step that notifies
 * an optional listener and then disposes a Disposable key or value. Replacing a value through add
 * disposes only the displaced value and does not notify the listener.
 */
package com.ralterel.core;

import com.ralterel.Utils;
import com.badlogic.gdx.utils.Disposable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<K, V> implements Disposable  {
	
	private Map<K, V> cache = null;
	private INotificationListener<K, V> entryRemovedListener = null;
	
	private final void _disposeEntry(K key, V value) {
		if (entryRemovedListener != null) {
			entryRemovedListener.notification(key, value);
		}
		// Disposing objects.
		if (key instanceof Disposable){
			((Disposable)key).dispose();				
		}
		if (value instanceof Disposable) {
			((Disposable)value).dispose();
		}
	}
	
	public LRUCache(final int maxEntries) {
		
		// The true argument orders iteration by access, so get counts as a use; a capacity of
		// maxEntries + 1 leaves room for the entry put just before eviction.
		cache = new LinkedHashMap<K, V>(maxEntries + 1, .75F, true) {
			private static final long serialVersionUID = 1L;

			public boolean removeEldestEntry(Map.Entry<K,V> eldest) {
		        // Runs after each put: with maxEntries 2, a third distinct key makes the size 3,
		        // so the eldest pair is disposed and dropped.
		        boolean result = size() > maxEntries;
		        if (result) {
		        	_disposeEntry(eldest.getKey(), eldest.getValue());
		        }
		        return result;
		     }
		};		
	}
	
	public LRUCache(final int maxEntries, INotificationListener<K, V> removeListener) {
		
		this(maxEntries);
		entryRemovedListener = removeListener;
	}	
	
	public void add(K key, V value) {
		if (cache != null) {
			V old = cache.put(key, value);
			// Skips disposal when the same object is put again under its key, since that object is
			// still held by the map.
			if (old instanceof Disposable && old != value) {
				((Disposable)old).dispose();
			}
		}		
	}
	
	public V get(K key) {
		return (cache == null) ? null : cache.get(key);
	}
	
	public void remove(K key) {
		if (cache != null && cache.containsKey(key)) {
			V value = cache.get(key);
			cache.remove(key);
			_disposeEntry(key, value);
		}
	}
	
	/**
	 * Returns the map's live key view rather than a copy, or null after dispose.
	 */
	public Collection<K> retrieveAllKeys() {
		return (cache == null) ? null : cache.keySet();
	}
	
	public Collection<V> retrieveAllValues() {
		return (cache == null) ? null : cache.values();
	}
	
	
	
	public INotificationListener<K, V> getEntryRemovedListener() {		
		return entryRemovedListener;
	}
	
	
	public void setEntryRemovedListener(INotificationListener<K, V> entryRemovedListener) {		
		this.entryRemovedListener = entryRemovedListener;
	}		
	

	@Override
	public void dispose() {
		if (cache != null){
			
			Iterator<Map.Entry<K, V>> it = cache.entrySet().iterator();			
			while (it.hasNext()) {
				Map.Entry<K, V> entry = it.next(); 
				K key = entry.getKey();
				V value = entry.getValue();
				Utils.logDebug("Disposing LRUCache", key.toString() + " element");
				_disposeEntry(key, value);
				// Removing through the iterator empties the map without a
				// ConcurrentModificationException.
				it.remove();
			}
			cache = null;
			entryRemovedListener = null;
		}
	}
}
