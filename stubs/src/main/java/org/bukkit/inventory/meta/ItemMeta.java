// Stand-in for the Minecraft server's item meta, not the real one: name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A class here, not an interface; addEnchant ignores the level-restriction argument and always
 * returns true, unlike Bukkit.
 */
public class ItemMeta {
  private String displayName;
  private List<String> lore;
  private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
  private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setLore(List<String> lore) {
    this.lore = lore;
  }

  public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
    enchants.put(enchantment, level);
    return true;
  }

  public void addItemFlags(ItemFlag... itemFlags) {
    Collections.addAll(flags, itemFlags);
  }

  @Override
  public String toString() {
    return "name '" + displayName + "' lore " + lore + " enchants " + enchants + " flags " + flags;
  }
}
