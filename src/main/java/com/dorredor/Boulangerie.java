/*
 * Declares every block, item, block entity type, data component type and the creative tab of the
 * mod as holders in deferred registers, then attaches those registers to the mod event bus when
 * the mod loader builds the class. Static fields run in the order they are written, so each
 * register exists before the fields that add to it. The blocks, block entity types and tab
 * contents are built inside suppliers, so other holders are only read through get() when those
 * suppliers run. The oven and the laminator block entity types are also registered as energy
 * storage providers.
 */
package com.dorredor;

import com.dorredor.couche.CoucheBlock;
import com.dorredor.couche.CoucheBlockEntity;
import com.dorredor.four.FourBlock;
import com.dorredor.four.FourBlockEntity;
import com.dorredor.fournee.Piece;
import com.dorredor.laminoir.LaminoirBlock;
import com.dorredor.laminoir.LaminoirBlockEntity;
import com.dorredor.livre.LivreItem;
import com.dorredor.meuble.PartieBlock;
import com.dorredor.port.Tableaux;
import com.dorredor.tour.TourBlock;
import com.dorredor.tour.TourBlockEntity;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.DataComponentType;
import com.morecubic.port1201.DeferredBlock;
import com.morecubic.port1201.DeferredHolder;
import com.morecubic.port1201.DeferredItem;
import com.morecubic.port1201.DeferredRegister;
import com.morecubic.port1201.Port;
import com.morecubic.port1201.RegisterCapabilitiesEvent;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Le carnet de commandes du fournil : les blocs du métier (la tour, la couche, le four,
 * le laminoir), les objets, les composantes qui portent l'état des pâtes, et l'onglet créatif.
 */
@Mod(Boulangerie.MODID)
public final class Boulangerie {

    /**
     * Prefix of every registry name here and of the tag locations in Etiquettes; the literal keys
     * "itemGroup.morefood_bakery" and the tooltip keys repeat the same text without reading this
     * constant, so they must change together with it.
     */
    public static final String MODID = "morefood_bakery";

    /**
     * Package-private, unlike COMPOSANTS and ONGLETS, so other classes of com.dorredor can reach
     * these registers.
     */
    static final DeferredRegister.Blocks BLOCS = DeferredRegister.createBlocks(MODID);
    static final DeferredRegister.Items OBJETS = DeferredRegister.createItems(MODID);
    static final DeferredRegister<BlockEntityType<?>> BLOCS_ENTITES =
            DeferredRegister.create(Registries.f_256922_, MODID);
    /**
     * Private: other code reaches the component types only through the public holders PATE,
     * CUISSON, FOURNEE and PLAQUE.
     */
    private static final DeferredRegister.DataComponents COMPOSANTS =
            DeferredRegister.createDataComponents(DeferredRegister.DATA_COMPONENT_TYPE, MODID);
    private static final DeferredRegister<CreativeModeTab> ONGLETS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /** L'avancement d'une pâte (voir {@link Pate}), persistant et synchronisé. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Pate>> PATE =
            COMPOSANTS.registerComponentType("pate",
                    c -> c.persistent(Pate.CODEC).networkSynchronized(Pate.STREAM_CODEC));

    /** La cuisson d'une pièce sortie du four. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Pate.Cuisson>> CUISSON =
            COMPOSANTS.registerComponentType("cuisson",
                    c -> c.persistent(Pate.Cuisson.CODEC).networkSynchronized(Pate.Cuisson.STREAM_CODEC));

    /** Ce qui est dans l'enfourneur. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Pate.Fournee>> FOURNEE =
            COMPOSANTS.registerComponentType("fournee",
                    c -> c.persistent(Pate.Fournee.CODEC).networkSynchronized(Pate.Fournee.STREAM_CODEC));

    /** La partie des meubles à plusieurs blocs. */
    public static final DeferredBlock<PartieBlock> PARTIE = BLOCS.registerBlock("partie", PartieBlock::new,
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.0f, 3.0f)
                    .m_60918_(SoundType.f_56736_).m_60955_().m_222994_());

    /**
     * The tower receives the PARTIE holder itself rather than its block, so no get() is called
     * here; COUCHE, FOUR and LAMINOIR use the same pattern.
     */
    public static final DeferredBlock<TourBlock> TOUR = BLOCS.registerBlock("tour",
            props -> new TourBlock(props, PARTIE),
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.0f, 3.0f)
                    .m_60918_(SoundType.f_56736_).m_60955_());

    /**
     * The creative tab lists this block item, not the block.
     */
    public static final DeferredItem<BlockItem> TOUR_OBJET = OBJETS.registerSimpleBlockItem(TOUR);

    /**
     * The builder is created inside a supplier, so TOUR.get() only runs when this holder is
     * resolved and not while the class initializes; m_58966_ receives null.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TourBlockEntity>> TOUR_BE =
            BLOCS_ENTITES.register("tour", () -> BlockEntityType.Builder
                    .m_155273_(TourBlockEntity::new, TOUR.get()).m_58966_(null));

    /**
     * Same pattern as TOUR, with a different MapColor and 1.5 instead of 2.0 as the first m_60913_
     * argument.
     */
    public static final DeferredBlock<CoucheBlock> COUCHE = BLOCS.registerBlock("couche",
            props -> new CoucheBlock(props, PARTIE),
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283930_).m_60913_(1.5f, 3.0f)
                    .m_60918_(SoundType.f_56736_).m_60955_());

    public static final DeferredItem<BlockItem> COUCHE_OBJET = OBJETS.registerSimpleBlockItem(COUCHE);

    /**
     * Same supplier pattern as TOUR_BE, bound to COUCHE.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CoucheBlockEntity>> COUCHE_BE =
            BLOCS_ENTITES.register("couche", () -> BlockEntityType.Builder
                    .m_155273_(CoucheBlockEntity::new, COUCHE.get()).m_58966_(null));

    /**
     * Its m_60913_ values, 3.5 and 6.0, are above the tower's 2.0 and 3.0, and it alone among the
     * four blocks adds both m_60999_ and a state function reading FourBlock.ALLUME, so FourBlock
     * must declare that property.
     */
    public static final DeferredBlock<FourBlock> FOUR = BLOCS.registerBlock("four",
            props -> new FourBlock(props, PARTIE),
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(3.5f, 6.0f)
                    .m_60918_(SoundType.f_56743_).m_60955_().m_60999_()
                    /* le four allumé éclaire */
                    .m_60953_(etat -> etat.m_61143_(FourBlock.ALLUME) ? 7 : 0));

    public static final DeferredItem<BlockItem> FOUR_OBJET = OBJETS.registerSimpleBlockItem(FOUR);

    /**
     * One of the two types handed to brancherCapacites as an energy provider.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FourBlockEntity>> FOUR_BE =
            BLOCS_ENTITES.register("four", () -> BlockEntityType.Builder
                    .m_155273_(FourBlockEntity::new, FOUR.get()).m_58966_(null));

    /**
     * CORNE, LAME, ENFOURNEUR, PLAQUE_OBJET and ROULETTE all pass 1 to m_41487_, where the
     * baguettes pass 16.
     */
    public static final DeferredItem<Item> CORNE = OBJETS.registerSimpleItem("corne",
            new Item.Properties().m_41487_(1));
    public static final DeferredItem<Item> LAME = OBJETS.registerSimpleItem("lame",
            new Item.Properties().m_41487_(1));
    /**
     * The loader keeps its loaves in the FOURNEE component, handled by EnfourneurItem.
     */
    public static final DeferredItem<EnfourneurItem> ENFOURNEUR = OBJETS.registerItem("enfourneur",
            EnfourneurItem::new, new Item.Properties().m_41487_(1));

    public static final DeferredItem<Item> PATE_A_PAIN = OBJETS.registerSimpleItem("pate_a_pain");

    /** La baguette, crue puis cuite. */
    public static final DeferredItem<BaguetteItem> BAGUETTE_CRUE = OBJETS.registerItem("baguette_crue",
            props -> new BaguetteItem(props, false), new Item.Properties().m_41487_(16));
    /**
     * Both baguettes share BaguetteItem and differ only in the cuite flag passed here; the baked
     * one adds food properties with 7 and 0.7, built like those of mangeable, which it cannot use
     * because mangeable makes a plain Item.
     */
    public static final DeferredItem<BaguetteItem> BAGUETTE = OBJETS.registerItem("baguette",
            props -> new BaguetteItem(props, true),
            new Item.Properties().m_41487_(16).m_41489_(new FoodProperties.Builder().m_38760_(7)
                    .m_38758_(0.7f).m_38767_()));
    /**
     * Registered without the food properties that BAGUETTE receives.
     */
    public static final DeferredItem<Item> BAGUETTE_BRULEE = OBJETS.registerSimpleItem(
            "baguette_brulee");

    /** Le contenu d'une plaque. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Piece.Plaque>> PLAQUE =
            COMPOSANTS.registerComponentType("plaque",
                    c -> c.persistent(Piece.Plaque.CODEC).networkSynchronized(Piece.Plaque.STREAM_CODEC));

    /**
     * Built like the oven, with the same MapColor and 6.0, and 3.0 in place of 3.5, but without a
     * light function.
     */
    public static final DeferredBlock<LaminoirBlock> LAMINOIR = BLOCS.registerBlock("laminoir",
            props -> new LaminoirBlock(props, PARTIE),
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_).m_60955_().m_60999_());

    public static final DeferredItem<BlockItem> LAMINOIR_OBJET = OBJETS.registerSimpleBlockItem(LAMINOIR);

    /**
     * The second type handed to brancherCapacites.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaminoirBlockEntity>> LAMINOIR_BE =
            BLOCS_ENTITES.register("laminoir", () -> BlockEntityType.Builder
                    .m_155273_(LaminoirBlockEntity::new, LAMINOIR.get()).m_58966_(null));

    /**
     * Registered with PlaqueItem::new; the PLAQUE component above has the Piece.Plaque type.
     */
    public static final DeferredItem<PlaqueItem> PLAQUE_OBJET = OBJETS.registerItem("plaque",
            PlaqueItem::new, new Item.Properties().m_41487_(1));

    public static final DeferredItem<Item> ROULETTE = OBJETS.registerSimpleItem("roulette",
            new Item.Properties().m_41487_(1));
    public static final DeferredItem<Item> BARRE_DE_CHOCOLAT = OBJETS.registerSimpleItem("barre_de_chocolat");

    /**
     * Plain items with no properties argument, unlike the tools above.
     */
    public static final DeferredItem<Item> DETREMPE = OBJETS.registerSimpleItem("detrempe");
    public static final DeferredItem<Item> PATE_FEUILLETEE = OBJETS.registerSimpleItem("pate_feuilletee");
    public static final DeferredItem<Item> PATE_A_BRIOCHE = OBJETS.registerSimpleItem("pate_a_brioche");
    public static final DeferredItem<Item> PATE_A_PAIN_BURGER =
            OBJETS.registerSimpleItem("pate_a_pain_burger");

    /** Les pièces cuites qui se mangent. */
    public static final DeferredItem<Item> CROISSANT = mangeable("croissant", 5, 0.6f);
    /**
     * The fillings raise the plain croissant's 5 and 0.6 to 6 and 0.7; the pain au chocolat has 6
     * but keeps 0.6.
     */
    public static final DeferredItem<Item> CROISSANT_CHOCOLAT = mangeable("croissant_chocolat", 6, 0.7f);
    public static final DeferredItem<Item> CROISSANT_PISTACHE = mangeable("croissant_pistache", 6, 0.7f);
    public static final DeferredItem<Item> CROISSANT_NOISETTE = mangeable("croissant_noisette", 6, 0.7f);
    public static final DeferredItem<Item> PAIN_AU_CHOCOLAT = mangeable("pain_au_chocolat", 6, 0.6f);
    public static final DeferredItem<Item> BRIOCHE = mangeable("brioche", 6, 0.7f);
    /**
     * The burger buns get the lowest values of the list, 4 and 0.4, with or without sesame.
     */
    public static final DeferredItem<Item> PAIN_BURGER = mangeable("pain_burger", 4, 0.4f);
    public static final DeferredItem<Item> PAIN_BURGER_SESAME = mangeable("pain_burger_sesame", 4, 0.4f);

    public static final DeferredItem<Item> FOURNEE_BRULEE = OBJETS.registerSimpleItem("fournee_brulee");

    /** Le livre guide du mod. */
    public static final DeferredItem<LivreItem> LIVRE = OBJETS.registerItem("livre",
            props -> new LivreItem(props, MODID));

    /**
     * The icon is supplied lazily through BAGUETTE.get(), and withTabsBefore places this tab after
     * the tab it names.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ONGLET = ONGLETS.register("morefood_bakery",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.morefood_bakery"))
                    .withTabsBefore(CreativeModeTabs.f_256731_)
                    .m_257737_(() -> BAGUETTE.get().m_7968_())
                    .m_257501_((parametres, sortie) -> {
                        // Every item field of the class appears in this lambda, in this order; a
                        // new item field must be added here by hand to show in the tab.
                        sortie.m_246326_(LIVRE.get());
                        sortie.m_246326_(TOUR_OBJET.get());
                        sortie.m_246326_(COUCHE_OBJET.get());
                        sortie.m_246326_(FOUR_OBJET.get());
                        sortie.m_246326_(CORNE.get());
                        sortie.m_246326_(LAME.get());
                        sortie.m_246326_(ENFOURNEUR.get());
                        sortie.m_246326_(PATE_A_PAIN.get());
                        sortie.m_246326_(BAGUETTE_CRUE.get());
                        sortie.m_246326_(BAGUETTE.get());
                        sortie.m_246326_(BAGUETTE_BRULEE.get());
                        sortie.m_246326_(LAMINOIR_OBJET.get());
                        sortie.m_246326_(PLAQUE_OBJET.get());
                        sortie.m_246326_(ROULETTE.get());
                        sortie.m_246326_(BARRE_DE_CHOCOLAT.get());
                        // The loop variable is DeferredItem<Item>, so the typed holders above
                        // (BlockItem, EnfourneurItem, BaguetteItem, PlaqueItem, LivreItem) cannot
                        // join this list.
                        for (DeferredItem<Item> o : List.of(
                                DETREMPE, PATE_FEUILLETEE, PATE_A_BRIOCHE, PATE_A_PAIN_BURGER,
                                CROISSANT, CROISSANT_CHOCOLAT, CROISSANT_PISTACHE,
                                CROISSANT_NOISETTE, PAIN_AU_CHOCOLAT, BRIOCHE, PAIN_BURGER,
                                PAIN_BURGER_SESAME, FOURNEE_BRULEE)) {
                            sortie.m_246326_(o.get());
                        }
                    })
                    .m_257652_());

    /** Un objet simple qui se mange, avec sa nourriture et sa saturation. */
    private static DeferredItem<Item> mangeable(String nom, int nourriture, float saturation) {
        // Called from static field initializers, so it relies on OBJETS being declared above them;
        // declared lower, OBJETS would still be null when these calls ran.
        return OBJETS.registerSimpleItem(nom, new Item.Properties().m_41489_(
                new FoodProperties.Builder().m_38760_(nourriture).m_38758_(saturation).m_38767_()));
    }

    public Boulangerie() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        Tableaux.inscrire(bus);
        // The class names are passed as strings, each paired with "CLIENT", so this class holds no
        // compile-time reference to them.
        Port.init(bus, new String[][]{
                {"com.dorredor.client.BoulangerieClient", "CLIENT"},
                {"com.dorredor.client.EssaiCuisinierDev", "CLIENT"},
                {"com.dorredor.client.Essais", "CLIENT"},
                {"com.dorredor.livre.LivreEssai", "CLIENT"}});
        // Each register is attached to the same bus that will post their registration events; the
        // holders above only resolve after this step.
        BLOCS.register(bus);
        OBJETS.register(bus);
        BLOCS_ENTITES.register(bus);
        COMPOSANTS.register(bus);
        ONGLETS.register(bus);
        // brancherCapacites calls FOUR_BE.get() and LAMINOIR_BE.get(), so it needs BLOCS_ENTITES
        // to have been attached above.
        bus.addListener(Boulangerie::brancherCapacites);
        Viennoiseries.enregistrerLesSortes();
    }

    /** Le four et le laminoir exposent leur réserve d'énergie. */
    private static void brancherCapacites(RegisterCapabilitiesEvent event) {
        // The face argument is ignored, so the oven returns the same be.courant() storage for any
        // face.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, FOUR_BE.get(),
                (be, face) -> be.courant());
        // Same rule for the laminator: one storage for any face.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, LAMINOIR_BE.get(),
                (be, face) -> be.courant());
    }
}
