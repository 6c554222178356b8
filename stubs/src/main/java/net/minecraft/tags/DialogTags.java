// Stand-in for Minecraft's DialogTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.dialog.Dialog;

public class DialogTags {
	public static final TagKey<Dialog> PAUSE_SCREEN_ADDITIONS = TagKey.create(Registries.DIALOG, Identifier.withDefaultNamespace("pause_screen_additions"));
}
