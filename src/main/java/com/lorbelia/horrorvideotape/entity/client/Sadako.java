/*
 * Client model for Sadako: a plain humanoid model whose layer is the standard humanoid mesh, with
 * no cube deformation or offset, on a 64 by 64 texture.
 */
package com.lorbelia.horrorvideotape.entity.client;

import com.lorbelia.horrorvideotape.entity.custom.SadakoEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class Sadako extends HumanoidModel<SadakoEntity> {

    public Sadako(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }
}
