// Stand-in for the Minecraft server's chat component, not the real one: JSON chat read with gson into readable text.
package net.minecraft.server.v1_15_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
  String getString();

  class ChatSerializer {
    /** Parses the JSON; malformed JSON throws JsonParseException. */
    public static IChatBaseComponent a(String json) {
      String text = text(JsonParser.parseString(json));
      return () -> text;
    }

    /** The text of a component and its extra parts; click and hover events follow in brackets. */
    private static String text(JsonElement element) {
      StringBuilder text = new StringBuilder();
      if (element.isJsonPrimitive()) {
        return element.getAsString();
      }
      if (element.isJsonArray()) {
        element.getAsJsonArray().forEach(part -> text.append(text(part)));
        return text.toString();
      }
      JsonObject component = element.getAsJsonObject();
      if (component.has("text")) {
        text.append(component.get("text").getAsString());
      }
      if (component.has("extra")) {
        text.append(text(component.get("extra")));
      }
      for (String event : new String[] {"clickEvent", "hoverEvent"}) {
        if (component.has(event)) {
          JsonObject action = component.getAsJsonObject(event);
          // Unlike the real component, getString here also carries click and hover events in
          // brackets.
          text.append(" [").append(action.get("action").getAsString()).append(": ").append(text(action.get("value"))).append(']');
        }
      }
      return text.toString();
    }
  }
}
