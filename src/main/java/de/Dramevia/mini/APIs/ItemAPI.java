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
   * b is cast to byte as the legacy data value, so values above 127 wrap: 200 becomes -56.
   */
  public static ItemStack createItemWith(Material mat, int i, int b, String dn)
  {
    // i is the stack amount.
    ItemStack item = new ItemStack(mat, i, (byte)b);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
  
  public static ItemStack createItem(Material mat, String dn)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * Same as createItemWith but with a lore of exactly one line.
   */
  public static ItemStack createItemWithLoreandbyte(Material mat, int i, int b, String dn, String lore)
  {
    ItemStack item = new ItemStack(mat, i, (byte)b);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(dn);
    ArrayList<String> lor = new ArrayList<>();
    lor.add(lore);
    meta.setLore(lor);
    item.setItemMeta(meta);
    return item;
  }
  
  /**
   * The lore always holds exactly one line, the given string.
   */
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
   * Adds a hidden level 1 enchantment so the item shows the enchanted glint without listing the
   * enchantment.
   */
  public static ItemStack createItemWithFlagsAndLore(Material mat, String dn, String lore)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    // true lifts the level limit of the enchantment.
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
   * dur is the enchantment level; true allows levels beyond the normal maximum.
   */
  public static ItemStack createItemWithEnch(Material mat, String dn, String lore, Enchantment ench, int dur)
  {
    ItemStack item = new ItemStack(mat);
    ItemMeta meta = item.getItemMeta();
    meta.addEnchant(ench, dur, true);
    ArrayList<String> lore1 = new ArrayList<>();
    lore1.add(lore);
    meta.setLore(lore1);
    meta.setDisplayName(dn);
    item.setItemMeta(meta);
    return item;
  }
}
