package com.quamelia.library.databinding;

public final class R {
  private R() {
  }
}
