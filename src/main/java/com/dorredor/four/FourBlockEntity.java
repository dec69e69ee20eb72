package com.dorredor.four;

import com.dorredor.Boulangerie;
import com.dorredor.Pate;
import com.dorredor.fournee.Piece;
import com.morecubic.port1201.Registres;
import com.morefood.cuisine.Courant;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Le four : quatre places ou deux plaques, une température qui monte quand il
 * est allumé et alimenté (courant ou combustible), et une cuisson qui avance
 * au-delà de 150 °C.
 */
public class FourBlockEntity extends BlockEntity {

    /**
     * Places are indexed 0 to PLACES - 1 in the parallel arrays pains, cuisson, buee and pieces,
     * which are always filled and cleared together.
     */
    public static final int PLACES = 4;
    /** Température plancher quand le four ne chauffe pas. */
    public static final float AMBIANTE = 20.0F;
    /** Température de consigne. */
    public static final float CONSIGNE = 250.0F;
    /** Énergie consommée par tick de chauffe sur le courant. */
    public static final int FE_PAR_TICK = 40;
    public static final int CAPACITE_FE = 20000;

    /** Ticks de cuisson complète à pleine chaleur. */
    public static final int CUISSON = 600;
    public static final float BRULEE = 1.6F;
    /** En deçà de cette cuisson, la buée prend encore. */
    public static final float BUEE_UTILE = 0.35F;
    /** Charge maximale du baquet, en vapeurs. */
    public static final int EAU_MAX = 8;
    /** Durée d'une vapeur, en ticks. */
    public static final int DUREE_BUEE = 80;

    /**
     * A null entry marks a free place; the other three arrays hold 0, false and null there.
     */
    private final Pate[] pains = new Pate[PLACES];
    private final float[] cuisson = new float[PLACES];
    private final boolean[] buee = new boolean[PLACES];
    /** Pièce crue enfournée sur cette place, ou null pour une fournée classique. */
    private final ResourceLocation[] pieces = new ResourceLocation[PLACES];

    /** Nombre de plaques ; elles excluent les pains. */
    public static final int PLAQUES = 2;

    /**
     * Plates and bread never share the oven: enfourner refuses while a plate is in, and
     * enfournerPlaque refuses while any bread is in.
     */
    private final Piece.Plaque[] plaques = new Piece.Plaque[PLAQUES];
    private final float[] cuissonPlaque = new float[PLAQUES];
    /**
     * Energy changes in the store trigger m_6596_, so the entity gets saved.
     */
    private final Courant courant = new Courant(CAPACITE_FE, this::m_6596_);

    private boolean allume;
    private float temperature = AMBIANTE;
    private int combustible;
    private int eau;
    private int vapeur;
    /**
     * Starts at -100 and is reloaded as -100 when the tag lacks it, so a fresh oven reads as
     * opened long before tick 0.
     */
    private long porte = -100L;
    private int chant;
    private long changement;

    public FourBlockEntity(BlockPos pos, BlockState etat) {
        super(Boulangerie.FOUR_BE.get(), pos, etat);
    }

    public Courant courant() {
        return courant;
    }

    /** Le pain de cette fournée, ou null. */
    public Pate pain(int i) {
        return pains[i];
    }

    /** Niveau de cuisson de cette fournée. */
    public float cuisson(int i) {
        return cuisson[i];
    }

    /** Ce qui cuit vraiment sur cette place, ou null pour une fournée
     * classique. */
    public ResourceLocation piece(int i) {
        return pieces[i];
    }

    /** Cette fournée a-t-elle reçu de la buée ? */
    public boolean buee(int i) {
        return buee[i];
    }

    public boolean allume() {
        return allume;
    }

    /** La cuisson la plus avancée, plaques comprises. */
    public float plusCuit() {
        float m = 0.0F;
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] != null) {
                m = Math.max(m, cuisson[i]);
            }
        }
        for (int i = 0; i < PLAQUES; i++) {
            if (plaques[i] != null) {
                m = Math.max(m, cuissonPlaque[i]);
            }
        }
        return m;
    }

    public float temperature() {
        return temperature;
    }

    /** Eau dans le baquet, en « vapeurs » restantes. */
    public int eau() {
        return eau;
    }

    /** Ticks restants pour une buée en cours. */
    public int vapeur() {
        return vapeur;
    }

    /** Tick de la dernière ouverture de la porte. */
    public long porte() {
        return porte;
    }

    /** Tick du dernier changement. */
    public long changement() {
        return changement;
    }

    /** S'il peut chauffer maintenant : allumé et alimenté. */
    public boolean chauffe() {
        // Only checks whether heating is possible; tick is what actually spends energy or fuel.
        return allume && (courant.suffit(FE_PAR_TICK) || combustible > 0);
    }

    public int libres() {
        int n = 0;
        for (Pate p : pains) {
            if (p == null) {
                n++;
            }
        }
        return n;
    }

    public boolean aDuPain() {
        return libres() < PLACES;
    }

    /** Plaque sur ce plateau, ou null. */
    public Piece.Plaque plaque(int i) {
        return plaques[i];
    }

    public float cuissonPlaque(int i) {
        return cuissonPlaque[i];
    }

    public boolean aDesPlaques() {
        // Relies on PLAQUES being exactly 2.
        return plaques[0] != null || plaques[1] != null;
    }

    /** Pose une plaque sur la première place libre ; impossible s'il y a
     * déjà du pain. */
    public boolean enfournerPlaque(Piece.Plaque p) {
        if (aDuPain()) {
            return false;
        }
        for (int i = 0; i < PLAQUES; i++) {
            if (plaques[i] == null) {
                plaques[i] = p;
                cuissonPlaque[i] = 0.0F;
                ouvrir();
                return true;
            }
        }
        return false;
    }

    /** Sort la plaque et la rend. */
    public Piece.Plaque retirerPlaque(int i) {
        Piece.Plaque p = plaques[i];
        plaques[i] = null;
        cuissonPlaque[i] = 0.0F;
        return p;
    }

    /** Pose une fournée classique sur la première place libre. */
    public boolean enfourner(Pate pate) {
        return enfourner(pate, null);
    }

    /** Enfourne une pièce crue venue d'ailleurs. */
    public boolean enfournerPiece(ResourceLocation cru) {
        // A foreign piece takes a place as a Pate.FACONNEE loaf, with its raw item id kept in
        // pieces.
        return enfourner(Pate.FACONNEE, cru);
    }

    private boolean enfourner(Pate pate, ResourceLocation piece) {
        if (aDesPlaques()) {
            return false; // pas de pain quand des plaques sont dedans
        }
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] == null) {
                pains[i] = pate;
                pieces[i] = piece;
                cuisson[i] = 0.0F;
                buee[i] = false;
                ouvrir();
                return true;
            }
        }
        return false;
    }

    public Pate retirer(int i) {
        Pate p = pains[i];
        pains[i] = null;
        pieces[i] = null;
        cuisson[i] = 0.0F;
        buee[i] = false;
        return p;
    }

    /**
     * Ouvrir la porte lâche de la chaleur : la température baisse de 12 degrés,
     * sans descendre sous l'ambiante.
     */
    public void ouvrir() {
        if (f_58857_ != null) {
            porte = f_58857_.m_46467_();
        }
        // Every loaf or plate put in costs 12 degrees: four loaves at 250 °C leave 202 °C.
        temperature = Math.max(AMBIANTE, temperature - 12.0F);
        marquer();
    }

    /** Allume ou éteint le four. */
    public void basculer() {
        allume = !allume;
        marquer();
    }

    /**
     * Une vapeur du baquet : marque la buée sur les pâtes encore peu cuites.
     */
    public boolean envoyerLaBuee() {
        if (eau <= 0) {
            return false;
        }
        // One charge is spent per call even when no loaf is still under BUEE_UTILE. Once set, a
        // buee flag stays until the loaf is removed.
        eau--;
        vapeur = DUREE_BUEE;
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] != null && cuisson[i] < BUEE_UTILE) {
                buee[i] = true;
            }
        }
        marquer();
        return true;
    }

    /** Remplit le baquet de quatre vapeurs, sans dépasser EAU_MAX. */
    public boolean remplir() {
        if (eau >= EAU_MAX) {
            return false;
        }
        // Adds EAU_MAX / 2 = 4 charges, capped: 6 becomes 8, and a full basin returns false.
        eau = Math.min(EAU_MAX, eau + EAU_MAX / 2);
        marquer();
        return true;
    }

    /**
     * Nourrit directement la combustion, en ticks.
     */
    public void bruler(int ticks) {
        combustible += ticks;
        marquer();
    }

    /** Lance le chant du four pour 70 ticks. */
    public void chanter() {
        // Each tick plays a note with a 1-in-3 chance, so about 23 notes over 70 ticks.
        chant = 70;
    }

    private void marquer() {
        if (f_58857_ != null) {
            changement = f_58857_.m_46467_();
        }
        diffuser();
    }

    private void diffuser() {
        m_6596_();
        // Block update and comparator notification go out only on the server side.
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            // Prévient les comparateurs voisins.
            f_58857_.m_46717_(f_58858_, m_58900_().m_60734_());
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState etat, FourBlockEntity moi) {
        boolean chauffe = false;
        // Power comes first at 40 FE for +0.9 °C, with fuel as the fallback at one tick for +0.7
        // °C. From 20 °C to 250 °C that takes about 256 ticks on power, or about 329 ticks on
        // fuel.
        if (moi.allume && moi.temperature < CONSIGNE) {
            if (moi.courant.consommer(FE_PAR_TICK)) {
                moi.temperature = Math.min(CONSIGNE, moi.temperature + 0.9F);
                chauffe = true;
            } else if (moi.combustible > 0) {
                moi.combustible--;
                moi.temperature = Math.min(CONSIGNE, moi.temperature + 0.7F);
                chauffe = true;
            }
        } else if (moi.allume && moi.temperature >= CONSIGNE) {
            // Consigne atteinte : maintien à bas régime.
            chauffe = moi.courant.consommer(10) || moi.combustible > 0 && moi.combustible-- > 0;
        }

        // Off or unfed, it loses 0.25 °C per tick down to AMBIANTE: from 250 °C that takes 920
        // ticks.
        if (!chauffe) {
            moi.temperature = Math.max(AMBIANTE, moi.temperature - 0.25F);
        }

        // La buée s'épuise d'elle-même.
        if (moi.vapeur > 0) {
            moi.vapeur--;
        }

        // La cuisson avance dès 150 °C et atteint sa pleine vitesse à 230 °C.
        float chaleur = (moi.temperature - 150.0F) / 80.0F;
        // Speed is clamped to 0..1, then divided by CUISSON. At 190 °C, chaleur = 0.5, so a level of
        // 1.0 takes 1200 ticks; at 230 °C and above it takes 600. Below 150 °C nothing cooks.
        float vitesse = Math.max(0.0F, Math.min(1.0F, chaleur)) / CUISSON;
        for (int i = 0; i < PLACES; i++) {
            if (moi.pains[i] != null && vitesse > 0.0F) {
                moi.cuisson[i] += vitesse;
            }
        }
        for (int i = 0; i < PLAQUES; i++) {
            if (moi.plaques[i] != null && vitesse > 0.0F) {
                moi.cuissonPlaque[i] += vitesse;
            }
        }

        // Une note de temps en temps, tant que le chant dure.
        if (moi.chant > 0) {
            moi.chant--;
            if (level.f_46441_.m_188503_(3) == 0) {
                level.m_5594_(null, pos,
                        SoundEvents.f_11784_, SoundSource.BLOCKS,
                        0.25f + level.f_46441_.m_188501_() * 0.2f,
                        1.6f + level.f_46441_.m_188501_() * 0.4f);
            }
        }

        // L'état du bloc n'est réécrit que quand il change.
        boolean allumeVu = etat.m_61143_(FourBlock.ALLUME);
        // CHAUD uses the same 230 °C at which cooking reaches full speed.
        boolean chaud = moi.temperature >= 230.0F;
        boolean garni = moi.aDuPain() || moi.aDesPlaques();
        // Writing the state only on change avoids a block update every tick.
        if (allumeVu != moi.allume
                || etat.m_61143_(FourBlock.CHAUD) != chaud
                || etat.m_61143_(FourBlock.GARNI) != garni) {
            level.m_7731_(pos, etat.m_61124_(FourBlock.ALLUME, moi.allume)
                    .m_61124_(FourBlock.CHAUD, chaud)
                    .m_61124_(FourBlock.GARNI, garni), 3);
        }
        // Sauvegarde à chaque tick ; diffusion aux clients tous les 10 ticks.
        moi.m_6596_();
        // The 10-tick rhythm follows world time, not the entity's age.
        if (level.m_46467_() % 10L == 0L) {
            moi.diffuser();
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        Registres.acces();
        super.m_142466_(tag);
        for (int i = 0; i < PLACES; i++) {
            String cle = "pain" + i;
            if (tag.m_128441_(cle)) {
                CompoundTag p = tag.m_128469_(cle);
                // Keys must match those written in m_183515_. A missing "piece" key means a plain
                // batch.
                pains[i] = new Pate(p.m_128457_("pousse"), p.m_128471_("grignee"));
                pieces[i] = p.m_128441_("piece")
                        ? ResourceLocation.m_135820_(p.m_128461_("piece")) : null;
                cuisson[i] = p.m_128457_("cuisson");
                buee[i] = p.m_128471_("buee");
            } else {
                pains[i] = null;
                pieces[i] = null;
                cuisson[i] = 0.0F;
                buee[i] = false;
            }
        }
        for (int i = 0; i < PLAQUES; i++) {
            String cle = "plaque" + i;
            // A plate that fails to decode is dropped as null. An absent cuisson_plaque reads as
            // 0.
            plaques[i] = tag.m_128441_(cle)
                    ? Piece.Plaque.CODEC.parse(NbtOps.f_128958_,
                            tag.m_128423_(cle)).result().orElse(null)
                    : null;
            cuissonPlaque[i] = tag.m_128457_("cuisson_plaque" + i);
        }
        courant.poser(tag.m_128451_("courant"));
        allume = tag.m_128471_("allume");
        // An absent temperature falls back to AMBIANTE rather than 0.
        temperature = tag.m_128441_("temperature") ? tag.m_128457_("temperature") : AMBIANTE;
        combustible = tag.m_128451_("combustible");
        eau = tag.m_128451_("eau");
        vapeur = tag.m_128451_("vapeur");
        porte = tag.m_128441_("porte") ? tag.m_128454_("porte") : -100L;
        changement = tag.m_128454_("changement");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        Registres.acces();
        super.m_183515_(tag);
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] != null) {
                CompoundTag p = new CompoundTag();
                p.m_128350_("pousse", pains[i].pousse());
                p.m_128379_("grignee", pains[i].grignee());
                if (pieces[i] != null) {
                    p.m_128359_("piece", pieces[i].toString());
                }
                p.m_128350_("cuisson", cuisson[i]);
                p.m_128379_("buee", buee[i]);
                tag.m_128365_("pain" + i, p);
            }
        }
        for (int i = 0; i < PLAQUES; i++) {
            // k is an effectively final copy of i for the lambda.
            int k = i;
            if (plaques[i] != null) {
                Piece.Plaque.CODEC.encodeStart(NbtOps.f_128958_, plaques[i])
                        .result().ifPresent(t -> tag.m_128365_("plaque" + k, t));
            }
            // Written for every plate slot, even an empty one.
            tag.m_128350_("cuisson_plaque" + i, cuissonPlaque[i]);
        }
        tag.m_128405_("courant", courant.getEnergyStored());
        tag.m_128379_("allume", allume);
        tag.m_128350_("temperature", temperature);
        tag.m_128405_("combustible", combustible);
        tag.m_128405_("eau", eau);
        tag.m_128405_("vapeur", vapeur);
        tag.m_128356_("porte", porte);
        tag.m_128356_("changement", changement);
    }

    @Override
    public CompoundTag m_5995_() {
        Registres.acces();
        CompoundTag tag = super.m_5995_();
        // The client update tag carries the full save data, so the client sees loaves, plates and
        // temperature.
        m_183515_(tag);
        return tag;
    }
    @Override
    public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override
    public AABB getRenderBoundingBox() {
        // The render box is widened by one block on both horizontal axes and stretched 1.3 blocks
        // upward, so it covers content drawn beyond the block.
        return new AABB(this.m_58899_()).m_82377_(1, 0, 1).m_82363_(0, 1.3, 0);
    }
}
