package com.dorredor;

import com.dorredor.meuble.MeubleBlock;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Pour les essais : le jeu de remplacement chargé comme au lancement, un monde ouvert, un joueur. */
public final class Jeu {

    private static Minecraft jeu;

    private Jeu() {}

    /** Le client, le mod chargé par le lanceur et le monde « essai » ouvert (une fois par JVM). */
    public static synchronized Minecraft jeu() {
        if (jeu == null) {
            try {
                File dossier = Files.createTempDirectory("boulangerie").toFile();
                jeu = new Minecraft(dossier);
                Main.charger();
                jeu.openWorld("essai", null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return jeu;
    }

    public static ServerLevel monde() {
        return jeu().m_91092_().m_129783_();
    }

    /** Le joueur côté serveur, en survie, main vide, debout. */
    public static ServerPlayer joueur() {
        return jeu().m_91092_().m_6846_().m_11259_(jeu().f_91074_.m_20148_());
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) jeu().tick();
    }

    /** Un sol de pierre sous la zone, vide au-dessus, le joueur en survie sans rien. */
    public static BlockPos zone(int x, int z) {
        BlockPos o = new BlockPos(x, 64, z);
        for (BlockPos p : BlockPos.m_121940_(o.m_7918_(-3, 0, -3), o.m_7918_(3, 3, 3))) {
            monde().m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        }
        for (BlockPos p : BlockPos.m_121940_(o.m_7918_(-3, -1, -3), o.m_7918_(3, -1, 3))) {
            monde().m_7731_(p, Blocks.f_50470_.m_49966_(), 3);
        }
        joueur().m_143403_(GameType.SURVIVAL);
        joueur().m_150109_().m_6211_();
        jeu().f_91074_.setShiftKeyDown(false);
        return o;
    }

    /** Pose un meuble avec son objet en main, le joueur regardant vers {@code regard}. */
    public static InteractionResult poser(BlockPos ou, ItemStack objet, Direction regard) {
        joueur().f_8906_.m_9774_(ou.m_123341_() + 0.5 - regard.m_122429_() * 2, ou.m_123342_(),
                ou.m_123343_() + 0.5 - regard.m_122431_() * 2, regard.m_122435_(), 30f);
        return clic(objet, new BlockHitResult(Vec3.m_82512_(ou.m_7495_()).m_82520_(0, 0.5, 0), Direction.UP,
                ou.m_7495_(), false));
    }

    /** Une zone neuve en (x, 0) et un meuble posé au milieu, le joueur regardant au nord ; rend son entité. */
    @SuppressWarnings("unchecked")
    public static <T> T meuble(int x, ItemLike objet) {
        BlockPos o = zone(x, 0);
        poser(o, new ItemStack(objet), Direction.NORTH);
        return (T) monde().m_7702_(o);
    }

    /** Un clic droit au point (x, y, z) du repère du meuble, la pile en main (vide : main nue). */
    public static InteractionResult cliquer(BlockPos meuble, ItemStack pile, double x, double y, double z) {
        BlockState etat = monde().m_8055_(meuble);
        Vec3 p = MeubleBlock.pointMonde(meuble, etat, x, y, z);
        return clic(pile, new BlockHitResult(p, etat.m_61143_(MeubleBlock.FACING), BlockPos.m_274446_(p), false));
    }

    /** Le clic du client, avec la pile en case 0, comme le joueur le fait. */
    public static InteractionResult clic(ItemStack pile, BlockHitResult vise) {
        joueur().m_150109_().m_6836_(0, pile);
        joueur().m_150109_().f_35977_ = 0;
        jeu().f_91074_.m_150109_().f_35977_ = 0;
        return jeu().f_91072_.m_233732_(jeu().f_91074_, InteractionHand.MAIN_HAND, vise);
    }

    /** Ce que le joueur a en main après le clic. */
    public static ItemStack enMain() {
        return joueur().m_21205_();
    }
}
