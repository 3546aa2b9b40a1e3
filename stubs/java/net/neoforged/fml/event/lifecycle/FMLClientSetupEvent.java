// Stand-in for NeoForge.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

import net.neoforged.bus.api.*;

public class FMLClientSetupEvent extends Event {
	public final List<Runnable> queuedWork = new ArrayList<>();
	/**
	 * Only stores the task; NeoForge runs it and returns a future.
	 */
	public void enqueueWork(Runnable work) { queuedWork.add(work); }
}
