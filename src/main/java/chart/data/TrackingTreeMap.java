package chart.data;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A TreeMap that keeps track of the keys that have been added.
 */
@SuppressWarnings("serial")
public class TrackingTreeMap<K, V> extends TreeMap<K, V> {

	/**
	 * Keys in insertion order, duplicates included; the map itself holds each key once.
	 */
	public final List<K> keys;
	// largest gap seen between two consecutively added keys
	public double maxStep;

	public TrackingTreeMap() {
		super();

		keys = new ArrayList<K>();
		maxStep = 0;
	}

	/**
	 * Assumes keys are Doubles; any other key type throws ClassCastException once two keys exist.
	 * Fewer than two keys resets maxStep to 0.
	 */
	public final void updateMaxStep() {
		if (keys.size() < 2)
			maxStep = 0;
		else if (Math.abs((Double) keys.get(keys.size() - 1) - (Double) keys.get(keys.size() - 2)) > maxStep)
			maxStep = Math.abs((Double) keys.get(keys.size() - 1) - (Double) keys.get(keys.size() - 2));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.AbstractMap#clear()
	 */
	@Override
	public void clear() {
		// Runs before the keys are cleared, so maxStep keeps its last value unless fewer than two
		// keys were added.
		updateMaxStep();

		super.clear();
		keys.clear();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.TreeMap#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public V put(K key, V value) {
		// Recorded before the map insert, so a repeated key is still counted as a step.
		keys.add(key);
		updateMaxStep();
		return (super.put(key, value));

	}

}
