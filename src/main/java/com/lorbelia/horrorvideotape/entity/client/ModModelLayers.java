/*
 * Names one model layer location, horror_video_tape:sadako with layer main, which the Sadako
 * renderer uses as the key to bake its model.
 */
package com.lorbelia.horrorvideotape.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {

    public static final ModelLayerLocation SADAKO = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("horror_video_tape", "sadako"), "main");
}
