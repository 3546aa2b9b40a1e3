/*
 * Client-only renderer that draws SadakoEntity with a Sadako model baked from the
 * ModModelLayers.SADAKO layer and one fixed texture.
 */
package com.lorbelia.horrorvideotape.entity.client;

import com.lorbelia.horrorvideotape.entity.custom.SadakoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SadakoRenderer extends MobRenderer<SadakoEntity, Sadako> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("horror_video_tape", "textures/entity/sadako/sadako.png");

    public SadakoRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.0f means no ground shadow is drawn under the entity.
        super(context, new Sadako(context.bakeLayer(ModModelLayers.SADAKO)), 0.0f);
    }

    @Override
    public ResourceLocation getTextureLocation(SadakoEntity entity) {
        // Every entity instance uses this one texture, whatever its state.
        return TEXTURE;
    }
}
