/*
 * Draws the held baguette, raw or baked, from stacked models. The body is picked by the bites the
 * held state reports. Slash models depend on baking and steam, and the crumb shows once bitten.
 * The static block fills the model tables that BoulangerieClient registers, and the render method
 * picks a column by bites and a row by slash state.
 */
package com.dorredor.client;

import com.dorredor.BaguetteItem;
import com.dorredor.Boulangerie;
import com.dorredor.Pate;
import com.mojang.blaze3d.vertex.PoseStack;
import com.morefood.repas.api.EtatTenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * La baguette tenue : un corps selon les bouchées prises et la cuisson, les
 * grignes selon la buée, et la mie visible une fois entamée.
 */
public class BaguetteRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Held-state names for one to three bites, where index b means b + 1 bites. A state matching
     * none of them draws an unbitten baguette, column 0.
     */
    private static final String[] BOUCHEES = {"b1", "b2", "b3"};

    /**
     * Indexed by bites taken, 0 to 3. MIE[0] is never filled, because an unbitten baguette shows
     * no crumb.
     */
    public static final ResourceLocation[] CORPS = new ResourceLocation[4];
    public static final ResourceLocation[] MIE = new ResourceLocation[4];
    /**
     * The first index is the slash state (closed, half, open) and the second is the bites taken.
     */
    public static final ResourceLocation[][] GRIGNES = new ResourceLocation[3][4];

    static {
        // The order must match the first index of GRIGNES and the type picked in the render
        // method: 0 closed, 1 half, 2 open.
        String[] types = {"fermees", "mi", "ouvertes"};
        CORPS[0] = RenduPain.BAGUETTE;
        GRIGNES[0][0] = RenduPain.GRIGNES_FERMEES;
        GRIGNES[1][0] = RenduPain.GRIGNES_MI;
        GRIGNES[2][0] = RenduPain.GRIGNES_OUVERTES;
        for (int b = 0; b < 3; b++) {
            CORPS[b + 1] = RenduPain.modele("pain/baguette_" + BOUCHEES[b]);
            MIE[b + 1] = RenduPain.modele("pain/mie_" + BOUCHEES[b]);
            for (int g = 0; g < 3; g++) {
                GRIGNES[g][b + 1] = RenduPain.modele("pain/grignes_" + types[g] + "_" + BOUCHEES[b]);
            }
        }
    }

    public BaguetteRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    /** La mie, teinte crème. */
    private static final int MIE_TEINTE = 0xfff2e6c8;

    @Override
    public void m_108829_(ItemStack pile, ItemDisplayContext contexte, PoseStack pose,
                          MultiBufferSource tampons, int lumiere, int recouvrement) {
        int bouchee = 0;
        String etat = EtatTenu.courant();
        for (int b = 0; b < BOUCHEES.length; b++) {
            if (BOUCHEES[b].equals(etat)) bouchee = b + 1;
        }
        // Only the baked item counts as baked. Any other stack, such as the raw baguette, reads
        // its dough from the stack and is drawn at degree 0 with no steam.
        boolean cuite = pile.m_150930_(Boulangerie.BAGUETTE.get());
        // A baked baguette is drawn at full rise 1 and always slashed.
        Pate pate = cuite ? new Pate(1f, true) : BaguetteItem.pate(pile);
        Pate.Cuisson cuisson = cuite ? BaguetteItem.cuisson(pile) : new Pate.Cuisson(0f, false);
        float degre = cuisson.degre();
        // Levée : le corps s'élargit avec la pousse, un peu plus une fois cuit.
        float large = 1f + 0.22f * pate.pousse() + (cuite ? 0.08f : 0f);
        pose.m_85836_();
        pose.m_252880_(0.5f, 0f, 0.5f);
        // With full rise, a baked body is 1 + 0.22 + 0.08 = 1.30 wide on both scaled axes. Unrisen
        // raw dough stays at 1.0. At degree 0 the crust takes the palest shade.
        RenduPain.poser(CORPS[bouchee], Pate.croute(degre), 0f, 0f, 0f, 0f, 1f, large, large, pose, tampons, lumiere, recouvrement);
        if (pate.grignee()) {
            // Fermées sur la pâte crue ; au four, ouvertes seulement avec buée.
            int type = !cuite ? 0 : (cuisson.buee() ? 2 : 1);
            // Raw slashes use a fixed pale tint. Baked ones follow Pate.grigne, a palette kept
            // apart from the crust's.
            int teinte = cuite ? Pate.grigne(degre) : 0xffb4a07c;
            RenduPain.poser(GRIGNES[type][bouchee], teinte, 0f, 0f, 0f, 0f, 1f, large, large, pose, tampons, lumiere, recouvrement);
        }
        // The check keeps the null MIE[0] from being drawn.
        if (bouchee > 0) {
            RenduPain.poser(MIE[bouchee], MIE_TEINTE, 0f, 0f, 0f, 0f, 1f, large, large, pose, tampons, lumiere, recouvrement);
        }
        // Pops the pose pushed before the translation to the block centre.
        pose.m_85849_();
    }
}
