package com.dorredor.fournee;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.morecubic.port1201.ByteBufCodecs;
import com.morecubic.port1201.StreamCodec;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Une pièce posée sur une plaque : sa sorte, l'avancée de sa pousse, son éventuelle dorure et sa garniture.
 */
public record Piece(ResourceLocation sorte, float pousse, boolean dorure, String garniture) {

    /** Une pièce sans pousse ni dorure. */
    public Piece(ResourceLocation sorte, String garniture) {
        this(sorte, 0f, false, garniture);
    }

    public Piece avecPousse(float nouvellePousse) {
        // Only the upper end is capped: 1.3 becomes 1.0, while 0.4 stays 0.4.
        return new Piece(sorte, Math.min(1f, nouvellePousse), dorure, garniture);
    }

    public Piece doree() {
        return new Piece(sorte, pousse, true, garniture);
    }

    public Piece garnie(String nouvelle) {
        return new Piece(sorte, pousse, dorure, nouvelle);
    }

    /**
     * Every field but "sorte" is optional. An entry holding only the id decodes with pousse 0, no
     * dorure and an empty garniture.
     */
    public static final Codec<Piece> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.f_135803_.fieldOf("sorte").forGetter(Piece::sorte),
            Codec.FLOAT.optionalFieldOf("pousse", 0f).forGetter(Piece::pousse),
            Codec.BOOL.optionalFieldOf("dorure", false).forGetter(Piece::dorure),
            Codec.STRING.optionalFieldOf("garniture", "").forGetter(Piece::garniture)
    ).apply(i, Piece::new));

    /**
     * All four fields are always written, in this order, and both sides read them back in the same
     * order.
     */
    public static final StreamCodec<ByteBuf, Piece> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.RESOURCE_LOCATION, Piece::sorte,
            ByteBufCodecs.FLOAT, Piece::pousse,
            ByteBufCodecs.BOOL, Piece::dorure,
            ByteBufCodecs.STRING_UTF8, Piece::garniture,
            Piece::new);

    /**
     * Les pièces d'une plaque. Le nombre de places vient de la sorte de la première pièce ; une plaque vide
     * en compte quatre.
     */
    public record Plaque(List<Piece> pieces) {

        /** Une plaque sans pièce. */
        public static final Plaque VIDE = new Plaque(List.of());

        /** Le nombre de places de la plaque, selon la sorte de sa première pièce (4 si elle est vide). */
        public int places() {
            // Only the first piece decides. An unregistered sorte also gives 4, through
            // Sortes.get.
            return pieces.isEmpty() ? 4 : Sortes.get(pieces.get(0).sorte()).places();
        }

        /**
         * An empty plaque is never full, whatever places() returns.
         */
        public boolean pleine() { return !pieces.isEmpty() && pieces.size() >= places(); }

        public boolean accepte(ResourceLocation sorte) {
            if (pieces.isEmpty()) return true;
            // Matching is on place count, not on sorte: any sorte with as many places as the first
            // piece's fits.
            return !pleine() && Sortes.get(sorte).places() == places();
        }

        /**
         * List order is kept, and the first piece sets places().
         */
        public static final Codec<Plaque> CODEC = Piece.CODEC.listOf().xmap(Plaque::new, Plaque::pieces);

        public static final StreamCodec<ByteBuf, Plaque> STREAM_CODEC =
                Piece.STREAM_CODEC.apply(ByteBufCodecs.list()).map(Plaque::new, Plaque::pieces);
    }
}
