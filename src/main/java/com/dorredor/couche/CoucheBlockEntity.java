package com.dorredor.couche;

import com.dorredor.Boulangerie;
import com.dorredor.Pate;
import com.morecubic.port1201.Registres;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Les quatre places de la couche : quoi, dans quel état. La montée en pousse s'y fait toute seule
 * (tick). Remplir les places, les grigner à la lame, les reprendre une par une ou les charger
 * d'un coup dans l'enfourneur : tout passe par ces quatre places.
 */
public class CoucheBlockEntity extends BlockEntity {

    public static final int PLACES = 4;

    /** Ticks de pousse pour un pain. */
    public static final int POUSSE = 1200;

    /**
     * The index is the place, matching CoucheBlock.Z. Null means the place is empty.
     */
    private final Pate[] pains = new Pate[PLACES];

    private long changement; // monde.gameTime à chaque modif enregistrée
    private int dernier = -1; // place (0..3) du dernier pain posé ou grigné, -1 après un retrait
    private long quand; // monde.gameTime à la dernière modif

    public CoucheBlockEntity(BlockPos pos, BlockState etat) {
        super(Boulangerie.COUCHE_BE.get(), pos, etat);
    }

    /**
     * There is no bounds check, so i must be in 0..PLACES-1.
     */
    public Pate pain(int i) {
        return pains[i];
    }

    public long changement() {
        return changement;
    }

    /** Place du dernier pain posé ou grigné, -1 après un retrait. */
    public int dernier() {
        return dernier;
    }

    /** gameTime de la dernière modif. */
    public long quand() {
        return quand;
    }

    /** Première place vide, ou -1. */
    public int libre() {
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Premier pain assez levé (≥ 50 %) pour être grigné ; -2 s'il y en a mais trop jeunes, -1 s'il
     * n'y en a pas.
     */
    public int aGrigner() {
        boolean jeunes = false;
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] == null || pains[i].grignee()) {
                continue;
            }
            // 0.5 is reached after 600 of the POUSSE ticks.
            if (pains[i].pousse() >= 0.5F) {
                return i;
            }
            jeunes = true;
        }
        // -2 is returned only when unscored loaves exist and all of them are below half.
        return jeunes ? -2 : -1;
    }

    /** Dernière place occupée (le pain du clic bas), ou -1 si vide. */
    public int derniere() {
        for (int i = PLACES - 1; i >= 0; i--) {
            if (pains[i] != null) {
                return i;
            }
        }
        return -1;
    }

    public void poser(int i, Pate pate) {
        pains[i] = pate;
        marquer(i);
    }

    /** Retire le pain de la place ; null si vide. */
    public Pate prendre(int i) {
        Pate pate = pains[i];
        pains[i] = null;
        // dernier becomes -1 even when the place was already empty.
        marquer(-1);
        return pate;
    }

    /** Le pain de la place est grigné. */
    public void grigner(int i) {
        if (pains[i] != null) {
            // The loaf keeps its rise and only gains the scored flag.
            pains[i] = new Pate(pains[i].pousse(), true);
            marquer(i);
        }
    }

    private void marquer(int i) {
        dernier = i;
        // Before the entity has a level, the timestamps stay unchanged, but the state is still
        // marked and broadcast.
        if (f_58857_ != null) {
            changement = f_58857_.m_46467_();
            quand = changement;
        }
        diffuser();
    }

    /**
     * Enregistre et envoie l'état au client. Un BlockEntity porte ses données en NBT :
     * tant que rien ne part vers le client, la couche reste vide pour lui.
     */
    private void diffuser() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            // The old and new states are the same, so this only resends the block entity data. It
            // never changes the block.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /** Le temps fait monter les pains ; on ne renvoie au client que de temps en temps. */
    public static void tick(Level level, BlockPos pos, BlockState etat, CoucheBlockEntity couche) {
        boolean change = false;
        for (int i = 0; i < PLACES; i++) {
            Pate pate = couche.pains[i];
            if (pate != null && pate.pousse() < 1F) {
                // Each tick adds 1/1200. A fresh loaf reaches 0.5 after 600 ticks and 1 after
                // 1200, one minute at 20 ticks per second. After that it is capped at 1 and no
                // longer counts as a change.
                couche.pains[i] = new Pate(Math.min(1F, pate.pousse() + 1F / POUSSE), pate.grignee());
                change = true;
            }
        }
        if (change) {
            // The data is saved on every changing tick but sent only when gameTime is a multiple
            // of 20. The client's rise can therefore lag by up to 19 ticks.
            couche.m_6596_();
            if (level.m_46467_() % 20 == 0) {
                couche.diffuser();
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        Registres.acces();
        super.m_142466_(tag);
        for (int i = 0; i < PLACES; i++) {
            String cle = "pain" + i;
            // A missing key loads as an empty place. Saving writes only occupied places.
            pains[i] = tag.m_128441_(cle)
                    ? new Pate(tag.m_128469_(cle).m_128457_("pousse"), tag.m_128469_(cle).m_128471_("grignee"))
                    : null;
        }
        changement = tag.m_128454_("changement");
        // An absent value falls back to -1, the same as after a removal.
        dernier = tag.m_128441_("dernier") ? tag.m_128451_("dernier") : -1;
        quand = tag.m_128454_("quand");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        Registres.acces();
        super.m_183515_(tag);
        for (int i = 0; i < PLACES; i++) {
            if (pains[i] != null) {
                CompoundTag painTag = new CompoundTag();
                painTag.m_128350_("pousse", pains[i].pousse());
                painTag.m_128379_("grignee", pains[i].grignee());
                tag.m_128365_("pain" + i, painTag);
            }
        }
        tag.m_128356_("changement", changement);
        tag.m_128405_("dernier", dernier);
        tag.m_128356_("quand", quand);
    }

    @Override
    public CompoundTag m_5995_() {
        Registres.acces();
        CompoundTag tag = super.m_5995_();
        // The update tag carries the full save data, so a client receives the loaves when the
        // chunk loads.
        m_183515_(tag);
        return tag;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public AABB getRenderBoundingBox() {
        return new AABB(m_58899_()).m_82377_(1, 0.5, 1);
    }
}
