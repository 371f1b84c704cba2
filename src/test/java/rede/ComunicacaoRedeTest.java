/*
 * Drives the Swing window that ComunicacaoRede.main opens, reading and changing its private fields
 * by reflection, to check sending, delivery over the bus, CRC rejection, the help and about
 * windows, and the Huffman round trip. Each test gets a new window from abre, and fecha disposes
 * of every window afterwards. GUI changes and clicks run on the event thread through
 * invokeAndWait, so they have finished before the assertions read the fields.
 */
package rede;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Usa a janela que ComunicacaoRede.main abre, sob um display (Xvfb).
 */
public class ComunicacaoRedeTest {
	/**
	 * Twenty seconds per test leaves room for the ten seconds that dialogo can spend polling.
	 */
	@Rule
	public Timeout limite = Timeout.seconds(20);
	/**
	 * Found anew in abre, because frames from earlier tests stay in Frame.getFrames() after
	 * dispose, though no longer displayable.
	 */
	private ComunicacaoRede janela;

	/**
	 * Inicia MouseEvent uma vez, antes de abrir janelas: iniciada no mesmo instante em que a
	 * thread do X trata um evento do ponteiro, as duas threads se travam.
	 */
	@BeforeClass
	public static void iniciaMouseEvent() throws Exception {
		// Class.forName loads and initializes MouseEvent here, on the test thread, before any
		// window can deliver pointer events.
		Class.forName(MouseEvent.class.getName());
	}

	@Before
	public void abre() throws Exception {
		ComunicacaoRede.main(null);
		// Searching on the event thread puts the search after anything main has already queued
		// there.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof ComunicacaoRede && f.isDisplayable())
					janela = (ComunicacaoRede) f;
		});
		// If no frame matched, janela is still null and this line throws.
		assertEquals("Comunicação de PCs em rede", janela.getTitle());
	}

	@After
	public void fecha() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Disposes of dialogs and Sobre frames too, not just the main window.
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/**
	 * Throws NoSuchFieldException if the window has no field with this name.
	 */
	private Object campo(String nome) throws Exception {
		java.lang.reflect.Field f = ComunicacaoRede.class.getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(janela);
	}

	private String texto(String nome) throws Exception {
		return ((JTextField) campo(nome)).getText();
	}

	private void clica(String botao) throws Exception {
		AbstractButton b = (AbstractButton) campo(botao);
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** Escreve a mensagem no aplicativo ap (ex. "11"), escolhe o destino e clica em enviar. */
	private void compoe(String ap, String msg, String maq, String apDest) throws Exception {
		// Field names are built from ap: "11" gives text11, ap11MaqDest, ap11dest and
		// ap11SendButton.
		JTextField t = (JTextField) campo("text" + ap);
		JComboBox m = (JComboBox) campo("ap" + ap + "MaqDest");
		JComboBox d = (JComboBox) campo("ap" + ap + "dest");
		SwingUtilities.invokeAndWait(() -> {
			t.setText(msg);
			m.setSelectedItem(maq);
			d.setSelectedItem(apDest);
		});
		clica("ap" + ap + "SendButton");
	}

	/** Clica no botão e devolve a mensagem do diálogo que ele abre, fechando-o. */
	private String dialogo(String botao) throws Exception {
		AbstractButton b = (AbstractButton) campo(botao);
		// invokeLater, because a modal dialog would keep invokeAndWait from returning until the
		// dialog closed.
		SwingUtilities.invokeLater(b::doClick);
		// Up to 200 checks 50 ms apart, about ten seconds in all.
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// Hiding the dialog ends its modal wait, and the empty task then lets the
					// click handler finish before the message is returned.
					SwingUtilities.invokeAndWait(() -> w.setVisible(false));
					SwingUtilities.invokeAndWait(() -> {});
					return p.getMessage().toString();
				}
		}
		throw new AssertionError("nenhum diálogo");
	}

	@Test
	public void enviaEEntrega() throws Exception {
		compoe("11", "Ola rede", "10", "1");
		Maquina m1 = (Maquina) campo("maquina1");
		// Sending puts maquina1's frame, as bits, on the bus field until sendBarr delivers it.
		assertEquals(m1.protocolo.ByteString(), texto("barramentoTexto"));
		clica("sendBarr");
		assertEquals("Ola rede", texto("receive32"));
		assertEquals("", texto("barramentoTexto"));

		compoe("42", "2*3=6", "00", "0");
		clica("sendBarr");
		assertEquals("2*3=6", texto("receive11"));
	}

	@Test
	public void proprioEnderecoRecusado() throws Exception {
		// Machine "00", application "0" is the sender's own address.
		compoe("11", "oi", "00", "0");
		assertEquals("O endereço de destino nao pode ser o mesmo de origem", dialogo("sendBarr"));
		assertEquals("", texto("receive11"));
		assertEquals("", texto("barramentoTexto"));
	}

	@Test
	public void bitsAlteradosDescartados() throws Exception {
		compoe("11", "oi", "01", "0");
		JTextField barramento = (JTextField) campo("barramentoTexto");
		String bits = barramento.getText();
		// trocar o caractere de peso 1 muda a soma em 1 (mod 8)
		String alterado = bits.charAt(0) + (bits.charAt(1) == '0' ? "1" : "0") + bits.substring(2);
		SwingUtilities.invokeAndWait(() -> barramento.setText(alterado));
		// The flipped bit makes the check fail, so nothing reaches receive21.
		assertEquals(" CRC nao confere, a mensagem foi descartada", dialogo("sendBarr"));
		assertEquals("", texto("receive21"));
	}

	@Test
	public void quadroPendenteEncaminhadoAntes() throws Exception {
		compoe("11", "primeira", "01", "1");
		// Sending while a frame is still on the bus delivers that frame first; the bus then holds
		// maquina3's frame.
		compoe("31", "segunda", "11", "1");
		assertEquals("primeira", texto("receive22"));
		assertEquals(((Maquina) campo("maquina3")).protocolo.ByteString(), texto("barramentoTexto"));
	}

	@Test
	public void cliqueLimpaMensagem() throws Exception {
		JTextField t = (JTextField) campo("text11");
		// A single click at (5,5), reused for both dispatches below.
		MouseEvent clique = new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
		assertEquals("Insira a mensagem", t.getText());
		SwingUtilities.invokeAndWait(() -> t.dispatchEvent(clique));
		assertEquals("", t.getText());
		// um novo clique para editar não apaga o que foi escrito
		SwingUtilities.invokeAndWait(() -> {
			t.setText("Ola");
			t.dispatchEvent(clique);
		});
		assertEquals("Ola", t.getText());
	}

	@Test
	public void ajuda() throws Exception {
		String ajuda = dialogo("ComoUsar");
		assertTrue(ajuda.contains("Maquina 3, aplicativo 2 :  1 e 10"));
	}

	@Test
	public void sobre() throws Exception {
		clica("Sobre");
		// The click and the direct call each open a Sobre frame, hence the count of two.
		Sobre.main(null);
		SwingUtilities.invokeAndWait(() -> {});
		int abertas = 0;
		for (Frame f : Frame.getFrames())
			if (f instanceof Sobre && f.isShowing()) {
				assertEquals("Sobre", f.getTitle());
				// The text pane is expected as the second child of the content pane.
				JTextPane texto = (JTextPane) ((Sobre) f).getContentPane().getComponent(1);
				assertTrue(texto.getText().contains("::COMUNICAÇÃO DE REDE::"));
				abertas++;
			}
		assertEquals(2, abertas);
	}

	@Test
	public void huffmanDoPrograma() throws Exception {
		// For "aab", b gets code 0 and a gets code 1.
		assertEquals("b 0 a 1 ", new Huffman("aab").toString());
		Huffman h = (Huffman) campo("HuffmanText");
		String msg = "Olá, Rede! (2*3=6) ~^;";
		assertEquals(msg, h.codetoString(h.codeWord(msg)));
	}
}
