/*
 * Builds a list dialog at data bootstrap from a JSON file and registers it under configDialogKey.
 * Gson fills ConfigData, whose title and description become the dialog's text, and the dialog's
 * entries are all dialogs tagged as pause screen additions. Any exception is printed and leaves
 * the key unregistered.
 */
package ralvavo.spearcore;

import com.google.gson.Gson;

import java.io.FileReader;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.dialog.CommonDialogData;
import net.minecraft.server.dialog.Dialog;
import net.minecraft.server.dialog.DialogAction;
import net.minecraft.server.dialog.DialogListDialog;
import net.minecraft.tags.DialogTags;

public class TridConfigApi {

    public static class ConfigData {
        public String title;
        public String description;
        public List<String> buttons;
    }

    public static ResourceKey<Dialog> configDialogKey = createDialogKey("my_config_dialog");

    public static ResourceKey<Dialog> createDialogKey(String path) {
        return ResourceKey.create(Registries.DIALOG, Identifier.fromNamespaceAndPath("spearcore", path));
    }

    public static void registerConfigDialog(BootstrapContext<Dialog> context) {
        try (FileReader reader = new FileReader("config/spearcore/config.json")) {
            // The path resolves against the working directory; a missing file or malformed JSON
            // throws and lands in the catch below.
            ConfigData data = new Gson().fromJson(reader, ConfigData.class);
            HolderGetter<Dialog> registry = context.lookup(Registries.DIALOG);

            CommonDialogData commonData = new CommonDialogData(
                Component.literal(data.title),
                Optional.ofNullable(data.description).map(Component::literal),
                true,
                true,
                DialogAction.CLOSE,
                List.of(),
                List.of()
            );

            // Arguments: the tagged dialogs as entries, no exit button, one column, and buttons
            // 310 wide.
            DialogListDialog dialogMenu = new DialogListDialog(commonData, registry.getOrThrow(DialogTags.PAUSE_SCREEN_ADDITIONS), Optional.empty(), 1, 310);
            context.register(configDialogKey, dialogMenu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
