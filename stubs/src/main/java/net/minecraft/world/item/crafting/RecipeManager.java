// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Crafting recipes (shaped, shapeless) read from data/NS/recipes/*.json on the classpath. */
public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private Map<ResourceLocation, CraftingRecipe> byId;

    /**
     * Loaded once on first call by scanning class-path roots, not through data-pack reloads as in
     * the game, so recipe files changed later are never seen.
     */
    public synchronized Map<ResourceLocation, CraftingRecipe> byId() {
        if (byId == null) {
            byId = new LinkedHashMap<>();
            for (File root : roots()) {
                try {
                    if (root.isDirectory()) scanDir(root.toPath());
                    else if (root.isFile()) scanZip(root);
                } catch (IOException e) {
                    LOGGER.warn("cannot read recipes from {}: {}", root, e.toString());
                }
            }
            LOGGER.debug("{} crafting recipes loaded", byId.size());
        }
        return byId;
    }

    private static Set<File> roots() {
        Set<File> roots = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!e.isEmpty()) roots.add(new File(e));
        try {
            Enumeration<URL> urls = RecipeManager.class.getClassLoader().getResources("data");
            while (urls.hasMoreElements()) {
                String u = urls.nextElement().toString();
                if (u.startsWith("file:")) roots.add(new File(new URL(u).toURI()).getParentFile());
                else if (u.startsWith("jar:file:")) roots.add(new File(new URL(u.substring(4, u.indexOf("!/"))).toURI()));
            }
        } catch (Exception e) {
            LOGGER.debug("classpath scan: {}", e.toString());
        }
        return roots;
    }

    private void scanDir(Path root) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isRegularFile(p) && isRecipe(rel))
                    try (InputStream in = Files.newInputStream(p)) { read(rel, in); }
            }
        }
    }

    private void scanZip(File file) throws IOException {
        if (!file.getName().endsWith(".jar") && !file.getName().endsWith(".zip")) return;
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry e : java.util.Collections.list(zip.entries()))
                if (!e.isDirectory() && isRecipe(e.getName()))
                    try (InputStream in = zip.getInputStream(e)) { read(e.getName(), in); }
        }
    }

    private static boolean isRecipe(String rel) {
        String[] p = rel.split("/", 4);
        return p.length == 4 && p[0].equals("data") && p[2].equals("recipes") && rel.endsWith(".json");
    }

    private void read(String rel, InputStream in) {
        String[] p = rel.split("/", 4);
        ResourceLocation id = new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5));
        // A repeated id keeps the file of the first root scanned; in the game a later data pack
        // replaces it.
        if (byId.containsKey(id)) return;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            CraftingRecipe recipe = parse(id, JsonParser.parseReader(r).getAsJsonObject());
            if (recipe != null) byId.put(id, recipe);
        } catch (Exception e) {
            LOGGER.warn("bad recipe {}: {}", id, e.toString());
        }
    }

    /** A crafting recipe from its JSON, or null when it is of another type or names a missing item. */
    public static CraftingRecipe parse(ResourceLocation id, JsonObject json) {
        // Only the two crafting types come back; smelting and other types, and a result that is
        // air, give null and are dropped without a warning, while the game reads every type.
        String type = json.has("type") ? json.get("type").getAsString() : "";
        JsonObject res = json.getAsJsonObject("result");
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation((res.has("item") ? res.get("item") : res.get("id")).getAsString()));
        if (item == null || item == Items.f_41852_) return null;
        ItemStack result = new ItemStack(item, res.has("count") ? res.get("count").getAsInt() : 1);
        if (type.equals("minecraft:crafting_shapeless")) {
            List<Ingredient> ings = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ings.add(Ingredient.fromJson(e));
            return new ShapelessRecipe(id, ings, result);
        }
        if (!type.equals("minecraft:crafting_shaped")) return null;
        List<String> rows = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("pattern")) rows.add(e.getAsString());
        // Short rows are padded with spaces to the widest and blank outer rows and columns are
        // kept, whereas the game rejects rows of unequal width and trims blank edges.
        int w = rows.stream().mapToInt(String::length).max().orElse(0);
        JsonObject key = json.getAsJsonObject("key");
        List<Ingredient> ings = new ArrayList<>();
        for (String row : rows)
            for (int x = 0; x < w; x++) {
                String c = x < row.length() ? String.valueOf(row.charAt(x)) : " ";
                ings.add(c.equals(" ") ? Ingredient.EMPTY : Ingredient.fromJson(key.get(c)));
            }
        return new ShapedRecipe(id, w, rows.size(), ings, result);
    }
}
