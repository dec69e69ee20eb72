package com.dorredor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.morecubic.port1201.ByteBufCodecs;
import com.morecubic.port1201.StreamCodec;

import io.netty.buffer.ByteBuf;

import java.util.List;

/**
 * Une pâte au cours de sa fabrication. Valeur immuable.
 *
 * <p>{@link #pousse} mesure la levée de la pâte, 0 pour une pâte façonnée.
 * {@link #grignee} indique si la pâte a reçu ses grignes.</p>
 */
public record Pate(float pousse, boolean grignee) {

    /** Pâte fraîchement façonnée, non grignée. */
    public static final Pate FACONNEE = new Pate(0f, false);

    /**
     * Absent fields fall back to 0 and false, so an empty object decodes to the same value as
     * FACONNEE.
     */
    public static final Codec<Pate> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.FLOAT.optionalFieldOf("pousse", 0f).forGetter(Pate::pousse),
            Codec.BOOL.optionalFieldOf("grignee", false).forGetter(Pate::grignee))
            .apply(i, Pate::new));

    /**
     * Wire order is pousse then grignee. Both fields are always written, so the map defaults in
     * CODEC play no part here.
     */
    public static final StreamCodec<ByteBuf, Pate> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT,  Pate::pousse,
            ByteBufCodecs.BOOL,    Pate::grignee,
            Pate::new);

    /**
     * Une fournée : la liste des pâtes posées ensemble.
     */
    public record Fournee(List<Pate> pains) {

        public static final Fournee VIDE = new Fournee(List.of());

        /** Nombre de pâtes qu'une fournée accueille. */
        public static final int PLACES = 4;

        /**
         * A fournée is encoded as a bare list of pâtes, not as an object. Neither codec limits the
         * list to PLACES entries.
         */
        public static final Codec<Fournee> CODEC = Pate.CODEC.listOf()
                .xmap(Fournee::new, Fournee::pains);

        public static final StreamCodec<ByteBuf, Fournee> STREAM_CODEC = Pate.STREAM_CODEC
                .apply(ByteBufCodecs.list()).map(Fournee::new, Fournee::pains);
    }

    /**
     * Où en est la cuisson d'un pain : {@link #degre} de cuisson et présence
     * de buée.
     */
    public record Cuisson(float degre, boolean buee) {

        /** Un pain doré à point. */
        public static final Cuisson DOREE = new Cuisson(1f, true);

        /**
         * A missing degre reads as 1, which is cooked to point, but a missing buee reads as false.
         * So a partial entry never equals DOREE.
         */
        public static final Codec<Cuisson> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.FLOAT.optionalFieldOf("degre", 1f).forGetter(Cuisson::degre),
                Codec.BOOL.optionalFieldOf("buee", false).forGetter(Cuisson::buee))
                .apply(i, Cuisson::new));

        public static final StreamCodec<ByteBuf, Cuisson> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.FLOAT, Cuisson::degre,
                ByteBufCodecs.BOOL,   Cuisson::buee,
                Cuisson::new);

        /**
         * Le nom donné à la croûte :
         * {@code blonde} en deçà de 0,9, {@code doree} en deçà de 1,25,
         * {@code bien_cuite} au‑delà.
         */
        public String nuance() {
            // The bounds go to the upper band: exactly 0.9 is "doree" and exactly 1.25 is
            // "bien_cuite".
            if (degre < 0.9f) return "blonde";
            return degre < 1.25f ? "doree" : "bien_cuite";
        }
    }

    /**
     * Couleur de la croûte à un degré de cuisson : du blond pâle (cru) à un
     * brun profond.
     */
    public static int croute(float degre) {
        // Five colours paired with five ascending stops. Example: degre 0.725 sits halfway between
        // 0.45 and 1, so each channel lands midway between the second and third colours.
        return teinte(degre, new int[][] {
                {0xe8, 0xda, 0xba}, {0xe4, 0xc4, 0x88}, {0xce, 0x88, 0x3e},
                {0x96, 0x54, 0x26}, {0x3a, 0x22, 0x16}}, new float[] {0f, 0.45f, 1f, 1.35f, 1.75f});
    }


    /** Couleur des grignes à un degré de cuisson, calculée à part de la
     *  croûte. */
    public static int grigne(float degre) {
        // The stops differ from the crust's at the top (1.4 and 1.8), so the grignes reach their
        // darkest later.
        return teinte(degre, new int[][] {
                {0xd6, 0xc8, 0xaa}, {0xec, 0xd6, 0xa6}, {0xea, 0xba, 0x68},
                {0xbe, 0x78, 0x3a}, {0x46, 0x2a, 0x1a}}, new float[] {0f, 0.45f, 1f, 1.4f, 1.8f});
    }

    /** Interpolation par paliers d'une teinte en fonction du degré. */
    private static int teinte(float t, int[][] teintes, float[] paliers) {
        // teintes and paliers must be the same length, with paliers ascending. A NaN fails every
        // comparison and falls through to the last colour.
        if (t <= paliers[0]) return rgb(teintes[0]);
        for (int i = 0; i < paliers.length - 1; i++) {
            if (t <= paliers[i + 1]) {
                // f lies in (0, 1]. The int cast truncates each channel toward zero.
                float f = (t - paliers[i]) / (paliers[i + 1] - paliers[i]);
                int[] a = teintes[i], b = teintes[i + 1];
                return rgb(new int[] {
                        (int) (a[0] + (b[0] - a[0]) * f),
                        (int) (a[1] + (b[1] - a[1]) * f),
                        (int) (a[2] + (b[2] - a[2]) * f)});
            }
        }
        return rgb(teintes[teintes.length - 1]);
    }

    private static int rgb(int[] c) {
        // Each channel must already be in 0–255, or it spills into its neighbour. Alpha is always
        // forced to opaque.
        return 0xff000000 | (c[0] << 16) | (c[1] << 8) | c[2];
    }
}
