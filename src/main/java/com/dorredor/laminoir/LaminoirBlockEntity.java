package com.dorredor.laminoir;

import com.dorredor.Boulangerie;
import com.morecubic.port1201.Registres;
import com.morefood.cuisine.Courant;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * L'état du laminoir : ce qui est posé sur le tapis, les tours faits, le roulement en cours et son courant.
 */
public class LaminoirBlockEntity extends BlockEntity {

    /** Le nombre de tours pour obtenir la feuilletée. */
    public static final int TOURS = 3;
    /** La durée du passage entre les rouleaux, en ticks. */
    public static final int PASSAGE = 60;
    /** La durée du pliage qui suit le passage, en ticks. */
    public static final int PLIAGE = 24;
    /** FE par tour. */
    public static final int FE_PAR_TOUR = 2_400;
    /**
     * Holds five rounds: 5 × 2 400 = 12 000.
     */
    public static final int CAPACITE_FE = 12_000;

    /** Les états de ce qui est posé sur le tapis. */
    public enum Etape { VIDE, DETREMPE, BEURRE, ENFERME }

    private Etape etape = Etape.VIDE;
    private int tours;
    /** 0 ou 1 : le côté du tapis où se trouve la pâte. */
    private int cote;
    /** Le début du roulement en cours (temps de niveau) ; −1 hors roulement. */
    private long debut = -1;
    /** Le temps de niveau du dernier changement visible. */
    private long changement;

    private final Courant courant = new Courant(CAPACITE_FE, this::m_6596_);

    public LaminoirBlockEntity(BlockPos pos, BlockState etat) {
        super(Boulangerie.LAMINOIR_BE.get(), pos, etat);
    }

    public Courant courant() { return courant; }
    public Etape etape() { return etape; }
    public int tours() { return tours; }
    public int cote() { return cote; }
    public long debut() { return debut; }
    public long changement() { return changement; }

    public boolean enCours() { return debut >= 0; }

    /** Enfermée, tous les tours faits et aucun roulement en cours. */
    public boolean feuilleteePrete() {
        return etape == Etape.ENFERME && tours >= TOURS && !enCours();
    }

    // --- ce que l'entrée pose et ce que le roulement avance ---

    public void poserDetrempe() {
        this.etape = Etape.DETREMPE;
        // cote is reset here and not in vider(), so each new detrempe starts on side 0.
        this.tours = 0; this.cote = 0; marquer();
    }

    public void poserBeurre() {
        this.etape = Etape.BEURRE;
        marquer();
    }

    public void enfermer() {
        this.etape = Etape.ENFERME;
        marquer();
    }

    /**
     * Lance un tour ; renvoie faux si le tour ne peut pas démarrer faute de courant.
     */
    public boolean lancer(ServerLevel niveau) {
        // Energy is drawn first. Only if that fails is niveau.m_276867_ checked at the block
        // position, and then the round starts without drawing anything. Nothing here limits tours,
        // so callers check feuilleteePrete() first.
        if (!courant.consommer(FE_PAR_TOUR) && !niveau.m_276867_(f_58858_)) return false;
        this.debut = niveau.m_46467_();
        niveau.m_5594_(null, f_58858_, SoundEvents.f_12312_, SoundSource.BLOCKS, 0.3f, 0.6f);
        marquer();
        return true;
    }

    public void vider() {
        this.etape = Etape.VIDE; this.tours = 0; this.debut = -1;
        marquer();
    }

    /** Note l'instant du changement, marque le bloc modifié et l'envoie aux clients. */
    private void marquer() {
        // Without a level the previous timestamp is kept.
        if (f_58857_ != null) this.changement = f_58857_.m_46467_();
        m_6596_();
        // Only the server sends the block update; on the client this just records the time and
        // marks the block.
        if (f_58857_ != null && !f_58857_.m_5776_())
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    public static void tick(Level niveau, BlockPos pos, BlockState etat, LaminoirBlockEntity moi) {
        if (moi.debut < 0) return;
        // Elapsed ticks since debut. The sound below plays only on the tick where exactly 60 have
        // passed, and the round ends at 60 + 24 = 84.
        long t = niveau.m_46467_() - moi.debut;
        if (t == PASSAGE) {
            // fin du passage : début du pliage
            niveau.m_5594_(null, pos, SoundEvents.f_12642_, SoundSource.BLOCKS, 0.6f, 0.8f);
        }
        if (t >= PASSAGE + PLIAGE) {
            moi.tours++;
            // Flips between 0 and 1, so each round leaves the dough on the other end of the belt.
            moi.cote = 1 - moi.cote;
            moi.debut = -1;
            niveau.m_5594_(null, pos, SoundEvents.f_12470_, SoundSource.BLOCKS, 0.6f, 0.9f);
            moi.marquer();
        }
    }

    // --- sauvegarde et canal réseau ---

    @Override
    public void m_142466_(CompoundTag tag) {
        Registres.acces();
        super.m_142466_(tag);
        // Etape is stored by ordinal, so its constants must keep their order. A value past the end
        // loads as ENFERME.
        this.etape = Etape.values()[Math.min(tag.m_128451_("etape"), Etape.values().length - 1)];
        this.tours = tag.m_128451_("tours");
        this.cote = tag.m_128451_("cote");
        // A save without "debut" loads as not rolling.
        this.debut = tag.m_128441_("debut") ? tag.m_128454_("debut") : -1;
        this.changement = tag.m_128454_("changement");
        this.courant.poser(tag.m_128451_("courant"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        Registres.acces();
        super.m_183515_(tag);
        tag.m_128405_("etape", etape.ordinal());
        tag.m_128405_("tours", tours);
        tag.m_128405_("cote", cote);
        tag.m_128356_("debut", debut);
        tag.m_128356_("changement", changement);
        tag.m_128405_("courant", courant.getEnergyStored());
    }

    @Override
    public CompoundTag m_5995_() {
        Registres.acces();
        CompoundTag tag = super.m_5995_();
        // Clients receive the same fields as the save.
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Grown by one block sideways, so parts drawn past the block edge still render. The belt
        // at TAPIS_X −17.6/16 sits about 1.1 blocks out.
        return new AABB(this.m_58899_()).m_82377_(1.0, 0.6, 1.0);
    }
}
