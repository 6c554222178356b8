// Stand-in for Minecraft's DialogListDialog.
package net.minecraft.server.dialog;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record DialogListDialog(CommonDialogData common, List<ResourceKey<Dialog>> dialogs, Optional<?> exitAction, int columns, int buttonWidth) implements Dialog {
}
