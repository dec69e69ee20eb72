package com.dorredor;

import com.dorredor.fournee.Piece;
import com.dorredor.fournee.Sorte;
import com.dorredor.fournee.Sortes;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Les quatre sortes de viennoiseries :
 * <ul>
 *   <li><b>croissant</b> — nature, au chocolat, à la pistache ou à la noisette ;</li>
 *   <li><b>pain au chocolat</b> — la croûte et les bouts de chocolat ;</li>
 *   <li><b>brioche</b> — croûte seule ;</li>
 *   <li><b>pain à burger</b> — croûte, avec ou sans sésame.</li>
 * </ul>
 */
public final class Viennoiseries {

    private Viennoiseries() {
    }

    public static final ResourceLocation CROISSANT = id("croissant");
    public static final ResourceLocation PAIN_AU_CHOCOLAT = id("pain_au_chocolat");
    public static final ResourceLocation BRIOCHE = id("brioche");
    public static final ResourceLocation PAIN_BURGER = id("pain_burger");

    /** Les garnitures possibles du croissant. */
    public static final List<String> FOURRES = List.of("chocolat", "pistache", "noisette");

    /** Teinte des bouts de chocolat. */
    private static final int CHOCOLAT = 0xff3e2214;

    /**
     * Every id here shares the morefood_bakery namespace. Asset and translation paths must use the
     * same one.
     */
    static ResourceLocation id(String nom) {
        return new ResourceLocation(Boulangerie.MODID, nom);
    }

    private static ResourceLocation piece(String nom) {
        // Layer models live under block/piece/, the folder the client scans and registers at model
        // load.
        return id("block/piece/" + nom);
    }

    /**
     * The sorts registered here are the ones whose layer models the client registers. This must
     * run before that model event.
     */
    static void enregistrerLesSortes() {
        // The switch cases must match the garnitures listed for the decor layer. Any other string
        // gives the plain croissant. A null garniture makes the String switch throw rather than
        // reach default.
        Sortes.enregistrer(new Sorte(CROISSANT,
                List.of(Sorte.Couche.croute(piece("croissant")),
                        Sorte.Couche.garniture(piece("decor"), "chocolat", "pistache", "noisette")),
                4, 0.62f, 0.3f, 0.22f,
                p -> new ItemStack(switch (p.garniture()) {
                    case "chocolat" -> Boulangerie.CROISSANT_CHOCOLAT.get();
                    case "pistache" -> Boulangerie.CROISSANT_PISTACHE.get();
                    case "noisette" -> Boulangerie.CROISSANT_NOISETTE.get();
                    default -> Boulangerie.CROISSANT.get();
                })));

        Sortes.enregistrer(new Sorte(PAIN_AU_CHOCOLAT,
                List.of(Sorte.Couche.croute(piece("pain_au_chocolat")),
                        Sorte.Couche.fixe(piece("chocolat_bouts"), CHOCOLAT)),
                4, 0.70f, 0.25f, 0.18f,
                p -> new ItemStack(Boulangerie.PAIN_AU_CHOCOLAT.get())));

        Sortes.enregistrer(new Sorte(BRIOCHE,
                List.of(Sorte.Couche.croute(piece("brioche"))),
                4, 0.78f, 0.3f, 0.15f,
                p -> new ItemStack(Boulangerie.BRIOCHE.get())));

        Sortes.enregistrer(new Sorte(PAIN_BURGER,
                List.of(Sorte.Couche.croute(piece("pain_burger")),
                        Sorte.Couche.sesame(piece("sesame"))),
                4, 0.80f, 0.25f, 0.12f,
                p -> new ItemStack("sesame".equals(p.garniture())
                        ? Boulangerie.PAIN_BURGER_SESAME.get()
                        : Boulangerie.PAIN_BURGER.get())));
    }

    /** Une pièce neuve de la sorte donnée, avec sa garniture. */
    public static Piece neuve(ResourceLocation sorte, String garniture) {
        return new Piece(sorte, garniture);
    }
}
