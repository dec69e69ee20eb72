/*
 * Holds the state of a work block where a dough mass is placed, then split into up to three rolls
 * or four shaped pieces, filled, and moved onto a tray. Every mutator changes the arrays and then
 * calls marquer. marquer records which index was touched and the current tick, then calls
 * diffuser. The static tick makes each piece on a full tray rise a little every tick. m_183515_
 * writes the state to a tag and m_142466_ reads it back, with enums stored as ordinals and the
 * tray stored through its codec; m_5995_ reuses the writer.
 */
package com.dorredor.tour;

import com.dorredor.Boulangerie;
import com.dorredor.fournee.Piece;
import com.morecubic.port1201.Registres;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * État d'une tour : une masse posée, les patons ou morceaux qu'on en tire et la plaque
 * qu'on y garnit.
 */
public class TourBlockEntity extends BlockEntity {

    /**
     * Stages of a roll in working order. prochain compares their ordinals and the tag stores them,
     * so the declaration order matters.
     */
    public enum Etape { VIDE, PATON, BOULE, ALLONGE, BAGUETTE;

        /**
         * Moves one stage forward and stops at the last one: VIDE gives PATON, BOULE gives
         * ALLONGE, and BAGUETTE stays BAGUETTE.
         */
        public Etape suivante() { return values()[Math.min(ordinal() + 1, BAGUETTE.ordinal())]; }
    }

    /**
     * Saved by ordinal, so reordering these constants changes what existing saved blocks load as.
     */
    public enum Ouvrage { AUCUN, PAIN, BRIOCHE, BURGER, FEUILLETEE }

    /** Forme d'un morceau de pâte sur le plan. */
    public enum Morceau { VIDE, PATON, BOULE, TRIANGLE, RECTANGLE }

    /**
     * Loops use these counts as the lengths of the patons and morceaux arrays, so they must match
     * the initializers below.
     */
    public static final int PATONS = 3;
    public static final int MORCEAUX = 4;
    /** Durée de pousse d'une plaque pleine, en ticks. */
    public static final int POUSSE = 1200;

    private Ouvrage ouvrage = Ouvrage.AUCUN;
    /** Masse entière posée, pas encore divisée ni taillée. */
    private boolean masse;
    private final Etape[] patons = {Etape.VIDE, Etape.VIDE, Etape.VIDE};
    private final Morceau[] morceaux = {Morceau.VIDE, Morceau.VIDE, Morceau.VIDE, Morceau.VIDE};
    /** Garniture de chaque morceau, vide si aucune. */
    private final String[] garnitures = {"", "", "", ""};
    /**
     * Null when no tray is placed; surLaPlaque and dorer read it directly, so they need a tray to
     * be present first.
     */
    private Piece.Plaque plaque;
    /**
     * fleurer sets it to 1, each avancer removes 0.08 and each bouler removes 0.06, clamped at 0.
     * For example, twelve avancer calls from 1 leave 0.04, and the thirteenth gives 0.
     */
    private float farine;
    /** Tick du dernier changement. */
    private long changement;
    /** Indice du dernier morceau touché, -1 sinon, -2 pour la plaque. */
    private int dernier = -1;
    /**
     * Always set to the same tick as changement by marquer.
     */
    private long quand;

    public TourBlockEntity(BlockPos pos, BlockState etat) {
        super(Boulangerie.TOUR_BE.get(), pos, etat);
    }

    public Ouvrage ouvrage() { return ouvrage; }

    public boolean masse() { return masse; }

    public Etape paton(int i) { return patons[i]; }

    public Morceau morceau(int i) { return morceaux[i]; }

    public String garniture(int i) { return garnitures[i]; }

    public Piece.Plaque plaque() { return plaque; }

    public float farine() { return farine; }

    public long changement() { return changement; }

    public int dernier() { return dernier; }

    public long quand() { return quand; }

    /** Ni masse, ni pâton, ni morceau sur le plan. */
    public boolean planLibre() {
        if (masse) return false;
        for (Etape e : patons) {
            if (e != Etape.VIDE) return false;
        }
        for (Morceau m : morceaux) {
            if (m != Morceau.VIDE) return false;
        }
        return true;
    }

    /** Indice du pâton le moins avancé qui n'est pas encore une baguette, ou -1. */
    public int prochain() {
        int choisi = -1;
        for (int i = 0; i < PATONS; i++) {
            Etape e = patons[i];
            if (e == Etape.VIDE || e == Etape.BAGUETTE) continue;
            // Keeps the lowest stage; the strict comparison means a tie keeps the lower index. For
            // [ALLONGE, BOULE, PATON], index 2 is chosen.
            if (choisi < 0 || e.ordinal() < patons[choisi].ordinal()) choisi = i;
        }
        return choisi;
    }

    /** Plan libre et aucune plaque posée. */
    public boolean vide() { return planLibre() && plaque == null; }

    /** Indice d'une baguette prête, ou -1. */
    public int baguettePrete() {
        for (int i = 0; i < PATONS; i++) {
            if (patons[i] == Etape.BAGUETTE) return i;
        }
        return -1;
    }

    /** Indice du prochain morceau à travailler, ou -1 : les pâtons d'abord, puis tout morceau restant. */
    public int morceauSuivant() {
        // A first pass so that undivided PATON pieces come before pieces already shaped.
        for (int i = 0; i < MORCEAUX; i++) {
            if (morceaux[i] == Morceau.PATON) return i;
        }
        for (int i = 0; i < MORCEAUX; i++) {
            if (morceaux[i] != Morceau.VIDE) return i;
        }
        return -1;
    }

    /** Indice d'un morceau de la forme voulue encore sans garniture, ou -1. */
    public int aGarnir(Morceau forme) {
        for (int i = 0; i < MORCEAUX; i++) {
            if (morceaux[i] == forme && garnitures[i].isEmpty()) return i;
        }
        return -1;
    }

    public void poserMasse(Ouvrage o) {
        this.ouvrage = o;
        this.masse = true;
        marquer(-1);
    }

    /**
     * PAIN fills all three rolls. Any other ouvrage fills all four pieces as PATON and clears
     * their fillings. The array not chosen is left as it was.
     */
    public void diviser() {
        masse = false;
        if (ouvrage == Ouvrage.PAIN) {
            for (int i = 0; i < PATONS; i++) patons[i] = Etape.PATON;
        } else {
            for (int i = 0; i < MORCEAUX; i++) {
                morceaux[i] = Morceau.PATON;
                garnitures[i] = "";
            }
        }
        marquer(-1);
    }

    /** Taille toute la masse en morceaux de la même forme. */
    public void tailler(Morceau forme) {
        masse = false;
        for (int i = 0; i < MORCEAUX; i++) {
            morceaux[i] = forme;
            garnitures[i] = "";
        }
        marquer(-1);
    }

    /**
     * i must lie between 0 and MORCEAUX - 1, because there is no bounds check.
     */
    public void garnir(int i, String garniture) {
        garnitures[i] = garniture;
        marquer(i);
    }

    public void avancer(int i) {
        patons[i] = patons[i].suivante();
        farine = Math.max(0f, farine - 0.08f);
        marquer(i);
    }

    /** Met un morceau en boule. */
    public void bouler(int i) {
        morceaux[i] = Morceau.BOULE;
        farine = Math.max(0f, farine - 0.06f);
        marquer(i);
    }

    /** Place une pièce sur la plaque et libère le morceau dont elle vient. */
    public void surLaPlaque(int i, Piece piece) {
        // Builds a new tray from a copy of the list plus the new piece, instead of adding to the
        // tray's own list.
        List<Piece> pieces = new ArrayList<>(plaque.pieces());
        pieces.add(piece);
        plaque = new Piece.Plaque(List.copyOf(pieces));
        morceaux[i] = Morceau.VIDE;
        garnitures[i] = "";
        // Once nothing is left on the plan, the ouvrage is reset so the next mass can be of
        // another kind.
        if (planLibre()) ouvrage = Ouvrage.AUCUN;
        // -2 records the tray as the last thing touched.
        marquer(-2);
    }

    public void prendre(int i) {
        patons[i] = Etape.VIDE;
        if (planLibre()) ouvrage = Ouvrage.AUCUN;
        marquer(-1);
    }

    public void fleurer() {
        farine = 1f;
        marquer(-1);
    }

    public void poserPlaque(Piece.Plaque p) {
        this.plaque = p;
        marquer(-2);
    }

    /**
     * Returns null when no tray was placed, but still calls marquer.
     */
    public Piece.Plaque prendrePlaque() {
        Piece.Plaque p = plaque;
        plaque = null;
        marquer(-1);
        return p;
    }

    /** Dore chaque pièce de la plaque, ou la garnit de sésame. */
    public void dorer(boolean sesame) {
        List<Piece> pieces = new ArrayList<>();
        for (Piece p : plaque.pieces()) {
            pieces.add(sesame ? p.garnie("sesame") : p.doree());
        }
        plaque = new Piece.Plaque(List.copyOf(pieces));
        marquer(-2);
    }

    /** Retire la masse entière et rend son ouvrage, ou AUCUN s'il n'y a pas de masse. */
    public Ouvrage reprendreMasse() {
        // With no mass, nothing changes and marquer is not called.
        if (!masse) return Ouvrage.AUCUN;
        Ouvrage o = ouvrage;
        masse = false;
        ouvrage = Ouvrage.AUCUN;
        marquer(-1);
        return o;
    }

    /**
     * The index is -1 for a change to the whole block, -2 for the tray, or a piece or roll index.
     */
    private void marquer(int morceau) {
        dernier = morceau;
        // Without a level, the tick fields keep their previous values, but the index is still
        // recorded and diffuser still runs.
        if (f_58857_ != null) {
            changement = f_58857_.m_46467_();
            quand = changement;
        }
        diffuser();
    }

    /** Marque l'entité modifiée et, côté serveur, envoie la mise à jour aux clients. */
    private void diffuser() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /** Fait pousser les pièces d'une plaque pleine. */
    public static void tick(Level level, BlockPos pos, BlockState etat, TourBlockEntity moi) {
        // Only full trays rise, and nothing is written while the tray is missing or not full.
        if (moi.plaque == null || !moi.plaque.pleine()) return;
        boolean change = false;
        List<Piece> pieces = new ArrayList<>();
        for (Piece p : moi.plaque.pieces()) {
            // Pieces below 1 gain 1/POUSSE each tick, so a piece takes about 1200 ticks to go from
            // 0 to 1. Once every piece reaches 1, change stays false and the method does nothing.
            if (p.pousse() < 1f) {
                p = p.avecPousse(p.pousse() + 1f / POUSSE);
                change = true;
            }
            pieces.add(p);
        }
        if (change) {
            moi.plaque = new Piece.Plaque(List.copyOf(pieces));
            moi.m_6596_();
            // m_6596_ runs on every tick that changes something, but diffuser runs only when the
            // tick from level.m_46467_() is a multiple of 20. This limits updates sent to clients
            // to one every 20 ticks.
            if (level.m_46467_() % 20L == 0L) moi.diffuser();
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        Registres.acces();
        super.m_142466_(tag);
        // Values above the last ordinal load as FEUILLETEE.
        ouvrage = Ouvrage.values()[Math.min(tag.m_128451_("ouvrage"), Ouvrage.values().length - 1)];
        masse = tag.m_128471_("masse");
        // A mass, or a roll below, without an ouvrage defaults to PAIN, so data saved without an
        // ouvrage still yields a usable state.
        if (masse && ouvrage == Ouvrage.AUCUN) ouvrage = Ouvrage.PAIN;
        int[] e = tag.m_128465_("patons");
        for (int i = 0; i < PATONS; i++) {
            // Stages are clamped to the valid range, and missing entries in a short array load as
            // VIDE.
            patons[i] = i < e.length ? Etape.values()[Math.max(0, Math.min(e[i], Etape.BAGUETTE.ordinal()))] : Etape.VIDE;
            if (patons[i] != Etape.VIDE && ouvrage == Ouvrage.AUCUN) ouvrage = Ouvrage.PAIN;
        }
        int[] m = tag.m_128465_("morceaux");
        for (int i = 0; i < MORCEAUX; i++) {
            morceaux[i] = i < m.length ? Morceau.values()[Math.max(0, Math.min(m[i], Morceau.values().length - 1))] : Morceau.VIDE;
            // Fillings use one key per piece, "garniture0" to "garniture3".
            garnitures[i] = tag.m_128461_("garniture" + i);
        }
        // A missing key or a tray that fails to decode both give null.
        plaque = tag.m_128441_("plaque")
                ? Piece.Plaque.CODEC.parse(NbtOps.f_128958_, tag.m_128423_("plaque")).result().orElse(null) : null;
        farine = tag.m_128457_("farine");
        changement = tag.m_128454_("changement");
        // An absent key falls back to -1, the value for nothing touched.
        dernier = tag.m_128441_("dernier") ? tag.m_128451_("dernier") : -1;
        quand = tag.m_128454_("quand");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        Registres.acces();
        super.m_183515_(tag);
        // The key names and ordinal encoding here must match the reader above.
        tag.m_128405_("ouvrage", ouvrage.ordinal());
        tag.m_128379_("masse", masse);
        int[] e = new int[PATONS];
        for (int i = 0; i < PATONS; i++) e[i] = patons[i].ordinal();
        tag.m_128385_("patons", e);
        int[] m = new int[MORCEAUX];
        for (int i = 0; i < MORCEAUX; i++) {
            m[i] = morceaux[i].ordinal();
            tag.m_128359_("garniture" + i, garnitures[i]);
        }
        tag.m_128385_("morceaux", m);
        // With no tray no key is written, so loading gives null. An encoding failure also leaves
        // the key out.
        if (plaque != null) {
            Piece.Plaque.CODEC.encodeStart(NbtOps.f_128958_, plaque).result().ifPresent(t -> tag.m_128365_("plaque", t));
        }
        tag.m_128350_("farine", farine);
        tag.m_128356_("changement", changement);
        tag.m_128405_("dernier", dernier);
        tag.m_128356_("quand", quand);
    }

    @Override
    public CompoundTag m_5995_() {
        Registres.acces();
        CompoundTag tag = super.m_5995_();
        // Fills the tag with the same writer used for saving, so clients get the full state.
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AABB getRenderBoundingBox() {
        return new AABB(m_58899_()).m_82377_(1.0, 0.5, 1.0);
    }
}
