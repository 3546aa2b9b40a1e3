// Stand-in for NeoForge.
package net.neoforged.fml;

public record ModContainer(String modId) {}
