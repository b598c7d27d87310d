/*
 * Stand-in for the GamesClient-era Play Games SDK's DataBuffer: a plain replacement, not the real
 * service. It is a list kept in memory.
 */
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Items returned by a load. After close it is empty.
 */
public abstract class DataBuffer<T> {

	private List<T> items;

	/**
	 * Makes a buffer holding a copy of the given items.
	 */
	protected DataBuffer(List<T> items) {
		this.items = new ArrayList<T>(items);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * @throws IndexOutOfBoundsException when position is not below getCount()
	 */
	public T get(int position) {
		return items.get(position);
	}

	/**
	 * Releases the data. The buffer is empty afterwards.
	 */
	public void close() {
		items = new ArrayList<T>();
	}
}
