/*
 * Static factories that build an ItemStack of a material and set its display name through
 * ItemMeta. Depending on the method, they also set a legacy data value and amount, a single lore
 * line, or an enchantment. Each one fetches the meta, changes it and writes it back with
 * setItemMeta, because changes to the fetched meta only take effect once it is set again.
 */
package de.Dramevia.mini.APIs;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemAPI
{
  /**
   * data is the legacy data value, cast to byte, so values above 127 wrap: 200 becomes -56.
   */
  public static ItemStack createItemWith(Material mat, int amount, int data, String dn)
  {
    ItemStack item = new ItemStack(mat, amount, (byte)data);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * The amount defaults to one and no data value is set.
   */
  public static ItemStack createItem(Material mat, String dn)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * Same as createItemWith, plus a lore list that always holds exactly the one given string.
   */
  public static ItemStack createItemWithLoreandbyte(Material mat, int amount, int data, String dn, String lore)
  {
    ItemStack item = new ItemStack(mat, amount, (byte)data);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    ArrayList<String> lor = new ArrayList<>();
    lor.add(lore);
    meta.setLore(lor);
    item.setItemMeta(meta);
    return item;
  }
  
  public static ItemStack createItemWithLore(Material mat, String dn, String lore)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    ArrayList<String> lor = new ArrayList<>();
    lor.add(lore);
    meta.setLore(lor);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * Adds Sharpness level 1 (DAMAGE_ALL) and hides enchantments, so the item shows the enchantment
   * glow without listing it. Here the lore is set before the display name, which gives the same
   * result as the other order.
   */
  public static ItemStack createItemWithFlagsAndLore(Material mat, String dn, String lore)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    ArrayList<String> lore1 = new ArrayList<>();
    lore1.add(lore);
    meta.setLore(lore1);
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * true allows levels beyond the normal maximum.
   */
  public static ItemStack createItemWithEnch(Material mat, String dn, String lore, Enchantment ench, int level)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.addEnchant(ench, level, true);
    ArrayList<String> lore1 = new ArrayList<>();
    lore1.add(lore);
    meta.setLore(lore1);
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
}
