/*
 * Simulates four machines, each running two applications, that exchange text over one shared bus
 * inside a single Swing window. An application's send button fills its machine's protocolo frame
 * with the origin and destination addresses, the message encoded by the shared Huffman instance,
 * that code's length and a CRC. It then shows the frame's bit string in the bus field and hands
 * the same frame object to the bus. The bus button asks the bus for the destination, checks the
 * CRC against the bus text, which the user may have edited, and either rejects the frame or
 * decodes the message into the receiving application's field. The mensagemComposta flag joins the
 * two steps, so only one frame waits on the bus at a time.
 */
package rede;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Main window and controller. It builds the whole layout, starts the bus and machine objects, and
 * routes frames between the eight application panels and the bus. Every handler runs on the Swing
 * event thread, so the shared fields below are read and written from that thread only.
 */
public class ComunicacaoRede extends javax.swing.JFrame {
	/**
	 * Each machine owns one protocolo frame, and both applications of a machine write into that
	 * same frame. Composing from AP 2 of a machine therefore overwrites whatever AP 1 of that
	 * machine last composed.
	 */
	private Maquina maquina1 = new Maquina("Maquina 1");
	private Maquina maquina2 = new Maquina("Maquina 2");
	private Maquina maquina3 = new Maquina("Maquina 3");
	private Maquina maquina4 = new Maquina("Maquina 4");
	/**
	 * Holds the frame currently on the bus in its protocolo field. That field is a reference to a
	 * machine's frame, not a separate frame, and it is set to null only when a frame is rejected
	 * because its origin and destination are equal.
	 */
	private Barramento barramento = new Barramento();
	private byte contPreambulo = 1;
	private byte numQuadro = 0;
	/**
	 * True from the moment a send button composes a frame until sendBarrActionPerformed delivers
	 * or rejects it. The bus button does nothing while it is false, and every send button flushes
	 * a pending frame before composing a new one.
	 */
	private boolean mensagemComposta = false;

	private JLabel CamadaCima;
	private JButton BotaoComputador1;
	private JButton BotaoComputador2;
	private JLabel CamadaBaixo;
	private JLabel CamadaImagem;
	private JButton BotaoComputador3;
	private JButton BotaoComputador4;
	/**
	 * Background picture of the bus strip. It is shown by CamadaImagem, which also hosts the bus
	 * text field and the forward button.
	 */
	private ImageIcon imgBarramento = new ImageIcon("C:/Java/Rede/src/rede/barramento.png");
	private ImageIcon imgB12 = new ImageIcon("C:/Java/Rede/src/rede/b12.png");
	private ImageIcon imgB21;
	private ImageIcon imgB13;
	private ImageIcon imgB14;
	private ImageIcon imgB23;
	private ImageIcon imgB24;
	private ImageIcon imgB34;
	private ImageIcon imgB43;
	private JMenuItem ComoUsar;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenuBar Menu;
	/**
	 * One encoder and decoder shared by all eight applications. It is built over the letters,
	 * digits, accented vowels, punctuation, space and the platform line separator listed here, and
	 * codeWord and codetoString are both called on this single instance.
	 */
	private Huffman HuffmanText = new Huffman(new StringBuilder(
			"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890áàâäãÁÀÃÂÄéèêëÉÈÊËîïÍÌÎÏóòõôöÓÒÕÔÖúùûüÚÙÛÜ!@#$%¨&*()_+=-,.<>;:~^]}[{´`';|+/? ")
					.append(System.getProperty("line.separator")).toString());
	/**
	 * Application digit choices: "0" is application 1 and "1" is application 2. Each destination
	 * combo box gets its own DefaultComboBoxModel over this array.
	 */
	String apOptions[] = { "0", "1" };
	/**
	 * Two-digit machine codes for machines 1 to 4. The chosen code is placed before the
	 * application digit to form a three-digit destination address.
	 */
	String maqOptions[] = { "00", "01", "10", "11" };

	/**
	 * Main method to display this JFrame
	 */
	public static void main(String[] args) {
		// The window is created on the event dispatch thread, so the constructor, and with it the
		// splash animation below, also runs on that thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ComunicacaoRede inst = new ComunicacaoRede();
				inst.setLocationRelativeTo(null);
				inst.setTitle("Comunicação de PCs em rede");
				inst.setIconImage(new ImageIcon("C:/Java/Rede/src/rede/icon_computador.gif").getImage());
				inst.setVisible(true);
				// Resizing is switched off after the window is already visible; initGUI has also
				// turned it off during construction.
				inst.setResizable(false);
			}
		});
	}

	/**
	 * Builds every widget first and then plays the splash animation. Because the splash code
	 * returns early when no splash screen is configured, the window is still fully built in that
	 * case, and main makes it visible afterwards.
	 */
	public ComunicacaoRede() {
		initGUI();
		addWindowListener(closeWindow);
		// getSplashScreen returns null unless the program was launched with a splash image, so the
		// early return is the normal path when none is configured.
		SplashScreen splash = SplashScreen.getSplashScreen();
		if (splash == null) {
			System.out.println("SplashScreen.getSplashScreen() returned null");
			return;
		}
		Graphics2D g = splash.createGraphics();
		if (g == null) {
			System.out.println("g is null");
			return;
		}
		// 100 frames with a 35 ms pause each keep the splash up for about 3.5 seconds, blocking
		// the event thread for that time. An interrupt only cuts short the current pause, and the
		// loop goes on.
		for (int i = 0; i < 100; i++) {
			renderSplashFrame(g, i);
			splash.update();
			try {
				Thread.sleep(35);
			} catch (InterruptedException e) {
			}
		}
		// The splash is closed before the frame is shown and raised, so the main window does not
		// appear underneath the splash image.
		splash.close();
		this.setVisible(true);
		this.toFront();
	}

	/**
	 * Repaints the loading caption onto the splash overlay. Every call draws the same text in the
	 * same place, so each frame looks the same.
	 */
	static void renderSplashFrame(Graphics2D g, int frame) {
		// The Clear composite wipes a 200 by 60 area at (120, 140) to transparent, so text from
		// the previous frame does not pile up.
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(120, 140, 200, 60);
		// Switches back to normal painting; without this the drawString below would also clear
		// pixels instead of drawing them.
		g.setPaintMode();
		g.setColor(Color.YELLOW);
		g.setFont(new Font("MS Sans Serif", 1, 12));
		g.drawString("Carregando aplicativo...", 120, 150);
	}

	private JButton sendBarr;
	private JTextField barramentoTexto;

	private JTextField AP42nome;
	private JTextField AP21nome;
	private JMenuItem Sobre;
	private JTextField AP41nome;
	private JTextField AP32nome;
	private JTextField AP31nome;
	private JTextField AP22nome;
	private JTextField AP12nome;
	private JTextField AP11nome;
	private JButton ap11SendButton;
	private JComboBox ap11dest;
	private JComboBox ap11MaqDest;
	private JTextField receive12;
	private JTextField text12;
	private JTextField receive11;
	private JLabel Ap11;
	private JTextField text11;
	private JLabel Ap12;
	private JButton ap12SendButton;
	private JComboBox ap12dest;
	private JComboBox ap12MaqDest;
	private JLabel Ap21;
	private JLabel Ap22;
	private JLabel Ap32;
	private JLabel Ap41;
	private JLabel Ap42;
	private JTextField text42;
	private JTextField receive42;
	private JComboBox ap42dest;
	private JComboBox ap42MaqDest;
	private JButton ap42SendButton;
	private JLabel M4;
	private JButton ap41SendButton;
	private JComboBox ap41MaqDest;
	private JComboBox ap41dest;
	private JTextField receive41;
	private JTextField text41;
	private JLabel jLabel1;
	private JLabel M3;
	private JButton ap32SendButton;
	private JComboBox ap32MaqDest;
	private JComboBox ap32dest;
	private JTextField receive32;
	private JTextField text32;
	private JLabel M2;
	private JButton ap31SendButton;
	private JComboBox ap31MaqDest;
	private JComboBox ap31dest;
	private JTextField receive31;
	private JTextField text31;
	private JButton ap22SendButton;
	private JComboBox ap22MaqDest;
	private JComboBox ap22dest;
	private JTextField receive22;
	private JTextField text22;
	private JLabel Ap31;
	private JButton ap21SendButton;
	private JComboBox ap21MaqDest;
	private JComboBox ap21dest;
	private JTextField receive21;
	private JTextField text21;
	private JLabel M1;
	private Sobre sobre;

	/**
	 * Starts the bus and machines and then builds the menu, the two machine rows and the bus strip
	 * between them. The content pane uses BorderLayout regions, while every JLabel used as a
	 * container has no layout manager, so its children appear only where setBounds places them.
	 * Any exception during construction is printed and the window is left as far as it was built.
	 */
	private void initGUI() {
		try {
			// The bus and all four machines are started before any widget exists, so they are
			// running before the first send button can be pressed.
			barramento.start();

			maquina1.start();
			maquina2.start();
			maquina3.start();
			maquina4.start();

			// Closing the window disposes only this frame; closeWindow, added in the constructor,
			// also disposes it.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setPreferredSize(new Dimension(767, 530));
			setResizable(false);
			this.getContentPane().setBackground(new java.awt.Color(240, 240, 240));
			{
				Menu = new JMenuBar();
				setJMenuBar(Menu);
				{
					jMenu1 = new JMenu();
					Menu.add(jMenu1);
					jMenu1.setText("Arquivo");
				}
				{
					jMenu2 = new JMenu();
					Menu.add(jMenu2);
					jMenu2.setText("Informação");
					{
						ComoUsar = new JMenuItem();
						jMenu2.add(ComoUsar);
						ComoUsar.setText("Como usar...");
						// Shows the usage help, including the table of application digit and
						// machine code for each of the eight applications. For example, machine 3,
						// application 2 is "1" with "10".
						ComoUsar.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								JOptionPane.showMessageDialog(null, 
								" Escreva a mensagem no campo de mensagem de um aplicativo. \n "
								+"Em seguida selecione o aplicativo e a maquina de destino da mensagem.\n"
								+" Envie a mensagem clicando no botao de enviar.\n"
								+" O protocolo será enviado para o barramento, voce poderá modifica-lo para "
								+" teste de erro (CRC). \n entao clique para encaminhar a mensagem para o "
								+"caminho de destino.\n\n As opções são:\n\n"
								+"Maquina 1, aplicativo 1 :  0 e 00\n"
								+"Maquina 1, aplicativo 2 :  1 e 00\n"
								+"Maquina 2, aplicativo 1 :  0 e 01\n"
								+"Maquina 2, aplicativo 2 :  1 e 01\n"
								+"Maquina 3, aplicativo 1 :  0 e 10\n"
								+"Maquina 3, aplicativo 2 :  1 e 10\n"
								+"Maquina 4, aplicativo 1 :  0 e 11\n"
								+"Maquina 4, aplicativo 2 :  1 e 11\n\n **A mensagem não poderá ter como destino o aplicativo de origem", "Redes", JOptionPane.INFORMATION_MESSAGE);
								}});
						}
					{
						Sobre = new JMenuItem();
						jMenu2.add(Sobre);
						Sobre.setText("Sobre...");
						// A new about window is created on every click, and the field keeps a
						// reference only to the most recent one.
						Sobre.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								sobre = new Sobre();
								sobre.setTitle("Sobre");
								sobre.setLocationRelativeTo(null);
								sobre.setVisible(true);
							}
						});
					}
				}
			}

			ImageIcon img1 = new ImageIcon("C:/Java/Rede/src/rede/icon_computador1.gif");
			ImageIcon img2 = new ImageIcon("C:/Java/Rede/src/rede/icon_computador2.gif");
			ImageIcon img3 = new ImageIcon("C:/Java/Rede/src/rede/icon_computador3.gif");
			ImageIcon img4 = new ImageIcon("C:/Java/Rede/src/rede/icon_computador4.gif");
			new ImageIcon("C:/Java/Rede/src/rede/b21.png");
			new ImageIcon("C:/Java/Rede/src/rede/b13.png");
			new ImageIcon("C:/Java/Rede/src/rede/b14.png");
			new ImageIcon("C:/Java/Rede/src/rede/b23.png");
			new ImageIcon("C:/Java/Rede/src/rede/b24.png");
			new ImageIcon("C:/Java/Rede/src/rede/b34.png");
			new ImageIcon("C:/Java/Rede/src/rede/b43.png");
			{
				// Placed in the CENTER region. Its setBounds has no effect there, because
				// BorderLayout sizes it.
				jLabel1 = new JLabel();
				getContentPane().add(jLabel1, BorderLayout.CENTER);
				jLabel1.setBounds(97, 72, 163, 130);
			}
			{
				// Top row holding machines 1 and 2 and their icons. Its preferred size of 697 by
				// 232 sets the NORTH region's height.
				CamadaCima = new JLabel();
				getContentPane().add(CamadaCima, BorderLayout.NORTH);
				CamadaCima.setPreferredSize(new Dimension(697, 232));
				CamadaCima.setSize(239, 103);
				CamadaCima.setBackground(new java.awt.Color(192, 192, 192));

				// -----------------------------------------------instanciação dos
				// botões---------------------------------------------------

				BotaoComputador1 = new JButton(img1);
				// The icon buttons sit at x 125 and 305, above the machine panels, and have no
				// action listener.
				CamadaCima.add(BotaoComputador1);
				BotaoComputador1.setBounds(125, 182, 50, 50);

				BotaoComputador2 = new JButton(img2);
				CamadaCima.add(BotaoComputador2);
				BotaoComputador2.setBounds(305, 182, 50, 50);

				{
					M1 = new JLabel();
					CamadaCima.add(M1);
					M1.setBounds(29, 12, 208, 164);
					M1.setBackground(new java.awt.Color(255, 255, 255));
					M1.setBorder(BorderFactory.createTitledBorder(null, "Maquina 1", TitledBorder.CENTER,
							TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 255)));
					// Only the machine 1 label is marked disabled; its child fields are added as
					// separate components and still accept input.
					M1.setEnabled(false);
					{
						Ap11 = new JLabel();
						M1.add(Ap11);
						Ap11.setBounds(0, 1, 208, 82);
						Ap11.setBackground(new java.awt.Color(255, 255, 255));
						Ap11.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						Ap11.setToolTipText("Aplicativo 1");
						{
							text11 = new JTextField();
							Ap11.add(text11);
							text11.setBounds(7, 22, 101, 20);
							text11.setToolTipText("Insira a mensagem a ser enviada");
							text11.setText("Insira a mensagem");
							text11.setFont(new java.awt.Font("Tahoma", 0, 10));
							// Clears the field on the first click only while it still holds the
							// placeholder, so text the user typed is kept on later clicks. If the
							// user never clicks, the placeholder itself is what gets encoded and
							// sent.
							text11.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text11.mouseClicked, event=" + evt);
									if (text11.getText().equals("Insira a mensagem"))
										text11.setText("");
								}
							});
						}
						{
							receive11 = new JTextField();
							Ap11.add(receive11);
							receive11.setBounds(7, 48, 132, 25);
							receive11.setToolTipText("Campo de mensagem recebida");
							receive11.setBorder(BorderFactory.createTitledBorder(""));
							// Read-only; only sendBarrActionPerformed writes here, when a frame
							// for address 0 passes the CRC check.
							receive11.setEditable(false);
						}
						{
							// A DefaultComboBoxModel built from a non-empty array selects its
							// first item, so each application starts out addressed to application
							// "0" of machine "00".
							ComboBoxModel ap11destModel = new DefaultComboBoxModel(apOptions);
							ap11dest = new JComboBox();
							Ap11.add(ap11dest);
							ap11dest.setModel(ap11destModel);
							ap11dest.setBounds(108, 22, 31, 20);
							ap11dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
							ap11dest.setSize(32, 20);
							ap11dest.setOpaque(false);
						}
						{
							ComboBoxModel ap11MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap11MaqDest = new JComboBox();
							Ap11.add(ap11MaqDest);
							ap11MaqDest.setModel(ap11MaqDestModel);
							ap11MaqDest.setBounds(139, 22, 42, 20);
							ap11MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4\n");
						}
						{
							ap11SendButton = new JButton();
							Ap11.add(ap11SendButton);
							ap11SendButton.setBounds(181, 22, 25, 20);
							ap11SendButton.setFont(new java.awt.Font("Tahoma", 0, 6));
							ap11SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap11SendButton.setToolTipText("Enviar mensagem");
							// The listener only forwards to the named handler, so the sending
							// logic can be changed without touching the layout code.
							ap11SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap11SendButtonActionPerformed(evt);
								}
							});
						}
						{
							// Non-editable field styled as a caption. It shows the application
							// number inside the machine panel.
							AP11nome = new JTextField();
							Ap11.add(AP11nome);
							AP11nome.setText("AP 1");
							AP11nome.setBounds(164, 53, 36, 27);
							AP11nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP11nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP11nome.setBackground(new java.awt.Color(240, 240, 240));
							AP11nome.setEditable(false);
							AP11nome.setForeground(new java.awt.Color(0, 0, 255));
						}
					}
					{
						Ap12 = new JLabel();
						M1.add(Ap12);
						Ap12.setBounds(0, 83, 208, 80);
						Ap12.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text12 = new JTextField();
							Ap12.add(text12);
							text12.setBounds(7, 22, 99, 19);
							text12.setToolTipText("Insira a mensagem a ser enviada ");
							text12.setText("Insira a mensagem");
							text12.setFont(new java.awt.Font("Tahoma", 0, 10));
							text12.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text12.mouseClicked, event=" + evt);
									if (text12.getText().equals("Insira a mensagem"))
										text12.setText("");
								}
							});
						}
						{
							receive12 = new JTextField();
							Ap12.add(receive12);
							receive12.setBounds(7, 47, 131, 24);
							receive12.setToolTipText("Campo de mensagem recebida");
							receive12.setEditable(false);
						}
						{
							ComboBoxModel ap12destModel = new DefaultComboBoxModel(apOptions);
							ap12dest = new JComboBox();
							Ap12.add(ap12dest);
							ap12dest.setModel(ap12destModel);
							ap12dest.setBounds(106, 22, 32, 19);
							ap12dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap12MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap12MaqDest = new JComboBox();
							Ap12.add(ap12MaqDest);
							ap12MaqDest.setModel(ap12MaqDestModel);
							ap12MaqDest.setBounds(138, 22, 45, 19);
							ap12MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap12SendButton = new JButton();
							Ap12.add(ap12SendButton);
							ap12SendButton.setBounds(183, 22, 23, 19);
							ap12SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap12SendButton.setToolTipText("Enviar mensagem");
							ap12SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap12SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP12nome = new JTextField();
							Ap12.add(AP12nome);
							AP12nome.setText("AP 2");
							AP12nome.setBounds(165, 53, 36, 25);
							AP12nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP12nome.setForeground(new java.awt.Color(0, 0, 255));
							AP12nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP12nome.setBackground(new java.awt.Color(240, 240, 240));
							AP12nome.setEditable(false);
						}
					}
				}
				{
					M2 = new JLabel();
					CamadaCima.add(M2);
					M2.setBounds(243, 12, 214, 164);
					M2.setBorder(BorderFactory.createTitledBorder(null, "Maquina 2", TitledBorder.CENTER,
							TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 255)));
					{
						Ap21 = new JLabel();
						M2.add(Ap21);
						Ap21.setBounds(1, 1, 212, 82);
						Ap21.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						Ap21.setBackground(new java.awt.Color(192, 192, 192));
						{
							text21 = new JTextField();
							Ap21.add(text21);
							text21.setBounds(8, 21, 106, 21);
							text21.setToolTipText("Insira a mensagem a ser enviada");
							text21.setText("Insira a mensagem");
							text21.setFont(new java.awt.Font("Tahoma", 0, 10));
							text21.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text21.mouseClicked, event=" + evt);
									if (text21.getText().equals("Insira a mensagem"))
										text21.setText("");
								}
							});
						}
						{
							receive21 = new JTextField();
							Ap21.add(receive21);
							receive21.setBounds(8, 48, 139, 25);
							receive21.setToolTipText("Campo de mensagem recebida");
							receive21.setEditable(false);
						}
						{
							ComboBoxModel ap21destModel = new DefaultComboBoxModel(apOptions);
							ap21dest = new JComboBox();
							Ap21.add(ap21dest);
							ap21dest.setModel(ap21destModel);
							ap21dest.setBounds(114, 21, 33, 21);
							ap21dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap21MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap21MaqDest = new JComboBox();
							Ap21.add(ap21MaqDest);
							ap21MaqDest.setModel(ap21MaqDestModel);
							ap21MaqDest.setBounds(147, 21, 39, 21);
							ap21MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap21SendButton = new JButton();
							Ap21.add(ap21SendButton);
							ap21SendButton.setBounds(186, 21, 24, 21);
							ap21SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap21SendButton.setToolTipText("Enviar mensagem");
							ap21SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap21SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP21nome = new JTextField();
							Ap21.add(AP21nome);
							AP21nome.setText("AP 1");
							AP21nome.setBounds(168, 54, 42, 26);
							AP21nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP21nome.setBackground(new java.awt.Color(240, 240, 240));
							AP21nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP21nome.setForeground(new java.awt.Color(0, 0, 255));
							AP21nome.setEditable(false);
						}
					}
					{
						Ap22 = new JLabel();
						M2.add(Ap22);
						Ap22.setBounds(1, 83, 212, 81);
						Ap22.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text22 = new JTextField();
							Ap22.add(text22);
							text22.setBounds(9, 19, 104, 20);
							text22.setText("Insira a mensagem");
							text22.setFont(new java.awt.Font("Tahoma", 0, 10));
							text22.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text22.mouseClicked, event=" + evt);
									if (text22.getText().equals("Insira a mensagem"))
										text22.setText("");
								}
							});
						}
						{
							receive22 = new JTextField();
							Ap22.add(receive22);
							receive22.setBounds(9, 45, 137, 27);
							receive22.setToolTipText("Campo de mensagem recebida");
							receive22.setEditable(false);
						}
						{
							ComboBoxModel ap22destModel = new DefaultComboBoxModel(apOptions);
							ap22dest = new JComboBox();
							Ap22.add(ap22dest);
							ap22dest.setModel(ap22destModel);
							ap22dest.setBounds(113, 19, 33, 20);
							ap22dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap22MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap22MaqDest = new JComboBox();
							Ap22.add(ap22MaqDest);
							ap22MaqDest.setModel(ap22MaqDestModel);
							ap22MaqDest.setBounds(146, 19, 40, 20);
							ap22MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap22SendButton = new JButton();
							Ap22.add(ap22SendButton);
							ap22SendButton.setBounds(186, 19, 24, 20);
							ap22SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap22SendButton.setToolTipText("Enviar mensagem");
							ap22SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap22SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP22nome = new JTextField();
							Ap22.add(AP22nome);
							AP22nome.setText("AP 2");
							AP22nome.setBounds(168, 51, 42, 26);
							AP22nome.setBackground(new java.awt.Color(240, 240, 240));
							AP22nome.setEditable(false);
							AP22nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP22nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP22nome.setForeground(new java.awt.Color(0, 0, 255));
						}
					}
				}
			}
			{
				// Bus strip shown in the WEST region with the bus image as its icon. The bus text
				// field and the forward button are laid on top of the image by setBounds.
				CamadaImagem = new JLabel(imgBarramento);
				getContentPane().add(CamadaImagem, BorderLayout.WEST);
				CamadaImagem.setPreferredSize(new Dimension(562, 59));
				{
					CamadaBaixo = new JLabel();
					CamadaImagem.add(CamadaBaixo);
					// A component can have only one parent, so this second add moves CamadaBaixo
					// out of CamadaImagem and into the SOUTH region of the content pane.
					getContentPane().add(CamadaBaixo, BorderLayout.SOUTH);
					CamadaImagem.setToolTipText("Barramento");
				}
				{
					// Shows the composed frame as a bit string and stays editable, so the user can
					// change bits before forwarding. The CRC check in sendBarrActionPerformed
					// reads the text from here, not from the frame object.
					barramentoTexto = new JTextField();
					CamadaImagem.add(barramentoTexto);
					barramentoTexto.setText("bits barramento");
					barramentoTexto.setBounds(159, 12, 132, 23);
					barramentoTexto.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
					barramentoTexto.setToolTipText("Bits do codigo que está sendo enviado...");
				}
				{
					sendBarr = new JButton();
					CamadaImagem.add(sendBarr);
					sendBarr.setBounds(291, 7, 33, 30);
					sendBarr.setToolTipText("encaminhar a mensagem para o aplicativo");
					sendBarr.setIcon(new ImageIcon("C:/Java/Rede/src/rede/button_sendToFriend.gif"));
					sendBarr.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
					sendBarr.setBackground(new java.awt.Color(164, 201, 221));
					// Forwards the pending frame. When no frame is pending, the handler returns
					// without doing anything.
					sendBarr.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							sendBarrActionPerformed(evt);
						}
					});
				}
				{
					// Bottom row holding machines 3 and 4. Its icon buttons sit at the top of the
					// row, just under the bus strip.
					CamadaBaixo.setPreferredSize(new Dimension(697, 249));
					CamadaBaixo.setBackground(new java.awt.Color(192, 192, 192));

					BotaoComputador3 = new JButton(img3);
					CamadaBaixo.add(BotaoComputador3);
					BotaoComputador3.setBounds(125, 0, 50, 50);

					BotaoComputador4 = new JButton(img4);
					CamadaBaixo.add(BotaoComputador4);
					BotaoComputador4.setBounds(305, 0, 50, 51);
				}
				{
					M3 = new JLabel();
					CamadaBaixo.add(M3);
					M3.setBounds(26, 57, 207, 180);
					M3.setBorder(BorderFactory.createTitledBorder(null, "Maquina 3", TitledBorder.CENTER,
							TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 255)));
					{
						Ap31 = new JLabel();
						M3.add(Ap31);
						Ap31.setBounds(1, 1, 205, 90);
						Ap31.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text31 = new JTextField();
							Ap31.add(text31);
							text31.setBounds(8, 22, 100, 21);
							text31.setToolTipText("Insira a mensagem a ser enviada");
							text31.setText("Insira a mensagem");
							text31.setFont(new java.awt.Font("Tahoma", 0, 10));
							text31.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text31.mouseClicked, event=" + evt);
									if (text31.getText().equals("Insira a mensagem"))
										text31.setText("");
								}
							});
						}
						{
							receive31 = new JTextField();
							Ap31.add(receive31);
							receive31.setBounds(8, 49, 132, 27);
							receive31.setToolTipText("Campo de mensagem recebida");
							receive31.setEditable(false);
						}
						{
							ComboBoxModel ap31destModel = new DefaultComboBoxModel(apOptions);
							ap31dest = new JComboBox();
							Ap31.add(ap31dest);
							ap31dest.setModel(ap31destModel);
							ap31dest.setBounds(108, 22, 32, 21);
							ap31dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap31MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap31MaqDest = new JComboBox();
							Ap31.add(ap31MaqDest);
							ap31MaqDest.setModel(ap31MaqDestModel);
							ap31MaqDest.setBounds(140, 22, 39, 21);
							ap31MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap31SendButton = new JButton();
							Ap31.add(ap31SendButton);
							ap31SendButton.setBounds(179, 22, 24, 21);
							ap31SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap31SendButton.setToolTipText("Enviar mensagem");
							ap31SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap31SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP31nome = new JTextField();
							Ap31.add(AP31nome);
							AP31nome.setText("AP 1");
							AP31nome.setBounds(158, 61, 45, 27);
							AP31nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP31nome.setBackground(new java.awt.Color(240, 240, 240));
							AP31nome.setEditable(false);
							AP31nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP31nome.setForeground(new java.awt.Color(0, 0, 255));
						}
					}
					{
						Ap32 = new JLabel();
						M3.add(Ap32);
						Ap32.setBounds(1, 91, 205, 87);
						Ap32.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text32 = new JTextField();
							Ap32.add(text32);
							text32.setBounds(7, 22, 100, 21);
							text32.setToolTipText("Insira a mensagem a ser enviada");
							text32.setText("Insira a mensagem");
							text32.setFont(new java.awt.Font("Tahoma", 0, 10));
							text32.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text32.mouseClicked, event=" + evt);
									if (text32.getText().equals("Insira a mensagem"))
										text32.setText("");
								}
							});
						}
						{
							receive32 = new JTextField();
							Ap32.add(receive32);
							receive32.setBounds(7, 49, 133, 24);
							receive32.setToolTipText("Campo de mensagem recebida");
							receive32.setEditable(false);
						}
						{
							ComboBoxModel ap32destModel = new DefaultComboBoxModel(apOptions);
							ap32dest = new JComboBox();
							Ap32.add(ap32dest);
							ap32dest.setModel(ap32destModel);
							ap32dest.setBounds(107, 22, 33, 21);
							ap32dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap32MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap32MaqDest = new JComboBox();
							Ap32.add(ap32MaqDest);
							ap32MaqDest.setModel(ap32MaqDestModel);
							ap32MaqDest.setBounds(140, 22, 39, 21);
							ap32MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap32SendButton = new JButton();
							Ap32.add(ap32SendButton);
							ap32SendButton.setBounds(179, 22, 24, 21);
							ap32SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap32SendButton.setToolTipText("Enviar mensagem");
							ap32SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap32SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP32nome = new JTextField();
							Ap32.add(AP32nome);
							AP32nome.setText("AP 2");
							AP32nome.setBounds(160, 59, 38, 26);
							AP32nome.setEditable(false);
							AP32nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP32nome.setForeground(new java.awt.Color(0, 0, 255));
							AP32nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP32nome.setBackground(new java.awt.Color(240, 240, 240));
						}
					}
				}
				{
					M4 = new JLabel();
					CamadaBaixo.add(M4);
					M4.setBounds(239, 56, 220, 181);
					M4.setBorder(BorderFactory.createTitledBorder(null, "Maquina 4", TitledBorder.CENTER,
							TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 255)));
					{
						Ap41 = new JLabel();
						M4.add(Ap41);
						Ap41.setBounds(1, 1, 218, 91);
						Ap41.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text41 = new JTextField();
							Ap41.add(text41);
							text41.setBounds(8, 23, 107, 21);
							text41.setToolTipText("Insira a mensagem a ser enviada");
							text41.setText("Insira a mensagem");
							text41.setFont(new java.awt.Font("Tahoma", 0, 10));
							text41.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text41.mouseClicked, event=" + evt);
									if (text41.getText().equals("Insira a mensagem"))
										text41.setText("");
								}
							});
						}
						{
							receive41 = new JTextField();
							Ap41.add(receive41);
							receive41.setBounds(8, 50, 140, 27);
							receive41.setToolTipText("Campo de mensagem recebida");
							receive41.setEditable(false);
						}
						{
							ComboBoxModel ap41destModel = new DefaultComboBoxModel(apOptions);
							ap41dest = new JComboBox();
							Ap41.add(ap41dest);
							ap41dest.setModel(ap41destModel);
							ap41dest.setBounds(115, 23, 33, 21);
							ap41dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap41MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap41MaqDest = new JComboBox();
							Ap41.add(ap41MaqDest);
							ap41MaqDest.setModel(ap41MaqDestModel);
							ap41MaqDest.setBounds(148, 23, 41, 21);
							ap41MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap41SendButton = new JButton();
							Ap41.add(ap41SendButton);
							ap41SendButton.setBounds(189, 23, 27, 21);
							ap41SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap41SendButton.setToolTipText("Enviar mensagem");
							ap41SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap41SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP41nome = new JTextField();
							Ap41.add(AP41nome);
							AP41nome.setText("AP 1");
							AP41nome.setBounds(172, 62, 39, 27);
							AP41nome.setBackground(new java.awt.Color(240, 240, 240));
							AP41nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP41nome.setEditable(false);
							AP41nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP41nome.setForeground(new java.awt.Color(0, 0, 255));
						}
					}
					{
						Ap42 = new JLabel();
						M4.add(Ap42);
						Ap42.setBounds(1, 92, 218, 88);
						Ap42.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						{
							text42 = new JTextField();
							Ap42.add(text42);
							text42.setBounds(8, 22, 107, 21);
							text42.setToolTipText("Insira a mensagem a ser enviada");
							text42.setText("Insira a mensagem");
							text42.setFont(new java.awt.Font("Tahoma", 0, 10));
							text42.addMouseListener(new MouseAdapter() {
								public void mouseClicked(MouseEvent evt) {
									System.out.println("text42.mouseClicked, event=" + evt);
									if (text42.getText().equals("Insira a mensagem"))
										text42.setText("");
								}
							});
						}
						{
							receive42 = new JTextField();
							Ap42.add(receive42);
							receive42.setBounds(8, 49, 141, 25);
							receive42.setToolTipText("Campo de mensagem recebida");
							receive42.setEditable(false);
						}
						{
							ComboBoxModel ap42destModel = new DefaultComboBoxModel(apOptions);
							ap42dest = new JComboBox();
							Ap42.add(ap42dest);
							ap42dest.setModel(ap42destModel);
							ap42dest.setBounds(115, 22, 34, 21);
							ap42dest.setToolTipText(
									"Insira o aplicativo de destino (um digito):\n(0) Aplicativo 1\n(1) Aplicativo 2\n");
						}
						{
							ComboBoxModel ap42MaqDestModel = new DefaultComboBoxModel(maqOptions);
							ap42MaqDest = new JComboBox();
							Ap42.add(ap42MaqDest);
							ap42MaqDest.setModel(ap42MaqDestModel);
							ap42MaqDest.setBounds(149, 22, 41, 21);
							ap42MaqDest.setToolTipText(
									"Insira a maquina de destino (dois digitos):\n (00) Maquina 1\n (01) Maquina 2\n (10) Maquina 3\n (11) Maquina 4");
						}
						{
							ap42SendButton = new JButton();
							Ap42.add(ap42SendButton);
							ap42SendButton.setBounds(190, 22, 26, 21);
							ap42SendButton.setIcon(new ImageIcon("C:/Java/Rede/src/rede/ip_icon_02_MailSend.png"));
							ap42SendButton.setToolTipText("Enviar mensagem");
							ap42SendButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent evt) {
									ap42SendButtonActionPerformed(evt);
								}
							});
						}
						{
							AP42nome = new JTextField();
							Ap42.add(AP42nome);
							AP42nome.setText("AP 2");
							AP42nome.setBounds(171, 60, 40, 26);
							AP42nome.setForeground(new java.awt.Color(0, 0, 255));
							AP42nome.setFont(new java.awt.Font("Verdana", 1, 14));
							AP42nome.setEditable(false);
							AP42nome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
							AP42nome.setBackground(new java.awt.Color(240, 240, 240));
						}
					}
				}
			}
			// pack computes the packed size first and setSize then replaces it with a fixed 505 by
			// 624.
			pack();
			this.setSize(505, 624);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delivers the frame waiting on the bus. If its origin equals its destination, it is discarded
	 * with an error. Otherwise the bus's Send result picks one of eight receiving fields. In that
	 * branch the CRC is recomputed from the bus text, and the message is decoded into the field
	 * only when the stored and recomputed CRC match. The bus text and the pending flag are reset
	 * in every path.
	 */
	private void sendBarrActionPerformed(ActionEvent evt) {
		// Without a composed frame, barramento.protocolo may be null or may already have been
		// delivered, so nothing is touched.
		if (mensagemComposta) {
			// Compared through intValue so the numeric addresses are compared, not the Byte
			// objects. For example, AP 2 of machine 2 (origin 11) sending to "01" and "1"
			// (destination 11) is rejected.
			if (barramento.protocolo.endDestino.intValue() == barramento.protocolo.endOrigem.intValue()) {
				JOptionPane.showMessageDialog(null, "O endereço de destino nao pode ser o mesmo de origem",
						" Redes", JOptionPane.ERROR_MESSAGE);
				barramentoTexto.setText("");
				// The rejected frame is detached from the bus, but the machine still holds it in
				// its own protocolo field.
				barramento.protocolo = null;
				mensagemComposta = false;
			} else {
				// The returned value is matched against the eight application addresses below; a
				// value matching none of them still clears the bus text and the flag.
				Byte destino = barramento.Send();
				// The CRC stored when the frame was composed; it is compared with the value
				// recomputed from the bus text in each branch.
				Byte crc = barramento.protocolo.CRC;

				// o endereco binario (maquina + aplicativo) e lido como numero decimal
				if (destino == 0) {
					// The second argument is the bus text's length minus the number of characters
					// in the stored CRC's decimal form. With a 45-character text and a CRC of 27,
					// it is 43.
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					// A mismatch means the bits shown in the bus field no longer give the stored
					// CRC, for example after the user edited them, and the message is then not
					// shown anywhere.
					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						// Decodes the frame's stored code, not the bus text, so edits to the bus
						// text affect only the CRC check and never the delivered text.
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive11.setText(mensagemEnviada);
					}
				} else if (destino == 1) {
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive12.setText(mensagemEnviada);
					}
				} else if (destino == 10) {
					// Address 10 is machine "01" with application "0", so this branch fills
					// machine 2's first application.
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive21.setText(mensagemEnviada);
					}
				} else if (destino == 11) {
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive22.setText(mensagemEnviada);
					}
				} else if (destino == 100) {
					// Address 100 comes from machine "10" with application "0"; read as a decimal
					// number, it is one hundred, not four.
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive31.setText(mensagemEnviada);
					}
				} else if (destino == 101) {
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive32.setText(mensagemEnviada);
					}
				} else if (destino == 110) {
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive41.setText(mensagemEnviada);
					}
				} else if (destino == 111) {
					// The largest address, 111, is machine "11" with application "1"; it still
					// fits in a byte, whose maximum is 127.
					Byte crcAtual = barramento.confereCRC(barramentoTexto.getText(),
							barramentoTexto.getText().length() - barramento.protocolo.CRC.toString().length());

					if (crc.intValue() != crcAtual.intValue()) {
						JOptionPane.showMessageDialog(null, " CRC nao confere, a mensagem foi descartada", "Redes",
								JOptionPane.ERROR_MESSAGE);

					} else {
						String mensagemEnviada = HuffmanText.codetoString(barramento.protocolo.msg);

						receive42.setText(mensagemEnviada);
					}
				}
				// Reached after every destination branch, whether the CRC matched or not, so a
				// frame is forwarded at most once.
				barramentoTexto.setText("");
				mensagemComposta = false;
			}
		}
	}

	/**
	 * Composes a frame from machine 1, application 1 (origin 0). Any pending frame is forwarded
	 * first, then the destination address is built from the two combo boxes. The frame fields are
	 * filled and the CRC is computed, and the frame is placed on the bus for the user to forward.
	 */
	private void ap11SendButtonActionPerformed(ActionEvent evt) {
		// Forwarding the old frame first keeps it from being overwritten silently, since the bus
		// holds only one frame reference.
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		// The combo box items come from maqOptions and are never empty strings, so this check
		// passes for every listed machine.
		if (ap11MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			// Machine digits come first and the application digit last. For example, "10" and "1"
			// give "101", which is machine 3, application 2.
			String endDest = ap11MaqDest.getSelectedItem().toString() + ap11dest.getSelectedItem().toString();

			// Preamble and frame number are always 1 here; application number 0 marks the first
			// application of the machine.
			this.maquina1.protocolo.preambulo = Byte.parseByte("1");
			// "000" parses to 0. Origins are written with three digits, but parseByte reads them
			// as decimal, so "010" becomes 10 and matches the destination numbering.
			this.maquina1.protocolo.endOrigem = Byte.parseByte("000");
			// parseByte reads the three digits as decimal: "111" gives 111, within the byte range
			// of -128 to 127.
			this.maquina1.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina1.protocolo.quadro = Byte.parseByte("1");
			this.maquina1.protocolo.numAplicativo = Byte.parseByte("0");
			// Whatever the text field holds, including the placeholder, is encoded.
			this.maquina1.protocolo.msg = HuffmanText.codeWord(text11.getText());
			// The frame length is the length of the encoded string, not of the typed text.
			this.maquina1.protocolo.tamQuadro = this.maquina1.protocolo.msg.length();
			// The CRC is computed only after every other frame field holds its new value.
			this.maquina1.protocolo.CRC = this.maquina1.calculaCRC();

			// The bit string of the whole frame is what the user sees and may edit before
			// forwarding.
			barramentoTexto.setText(this.maquina1.protocolo.ByteString());
			// The bus now points at machine 1's frame object itself, so any later change to that
			// frame is also seen through the bus.
			barramento.protocolo = this.maquina1.protocolo;

			// Enables the bus button and makes the next send button flush this frame first.
			mensagemComposta = true;
		}
	}

	/**
	 * Same steps as ap11SendButtonActionPerformed, for machine 1, application 2 (origin 1). It
	 * also rejects an empty application digit before building the address.
	 */
	private void ap12SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap12MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap12dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap12MaqDest.getSelectedItem().toString() + ap12dest.getSelectedItem().toString();

			this.maquina1.protocolo.preambulo = Byte.parseByte("1");
			// "001" parses to 1, the address that destination "00" plus "1" produces.
			this.maquina1.protocolo.endOrigem = Byte.parseByte("001");
			this.maquina1.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina1.protocolo.quadro = Byte.parseByte("1");
			this.maquina1.protocolo.numAplicativo = Byte.parseByte("1");
			this.maquina1.protocolo.msg = HuffmanText.codeWord(text12.getText());
			this.maquina1.protocolo.tamQuadro = this.maquina1.protocolo.msg.length();
			this.maquina1.protocolo.CRC = this.maquina1.calculaCRC();

			barramentoTexto.setText(this.maquina1.protocolo.ByteString());
			barramento.protocolo = this.maquina1.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 2, application 1, using machine 2's frame, in the same steps
	 * as the other send handlers.
	 */
	private void ap21SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap21MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap21dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap21MaqDest.getSelectedItem().toString() + ap21dest.getSelectedItem().toString();

			this.maquina2.protocolo.preambulo = Byte.parseByte("1");
			// "010" parses to 10, matching destination "01" plus "0".
			this.maquina2.protocolo.endOrigem = Byte.parseByte("010");
			this.maquina2.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina2.protocolo.quadro = Byte.parseByte("1");
			this.maquina2.protocolo.numAplicativo = Byte.parseByte("0");
			this.maquina2.protocolo.msg = HuffmanText.codeWord(text21.getText());
			this.maquina2.protocolo.tamQuadro = this.maquina2.protocolo.msg.length();
			this.maquina2.protocolo.CRC = this.maquina2.calculaCRC();

			barramentoTexto.setText(this.maquina2.protocolo.ByteString());
			barramento.protocolo = this.maquina2.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 2, application 2; it shares machine 2's frame with application
	 * 1.
	 */
	private void ap22SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap22MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap22dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap22MaqDest.getSelectedItem().toString() + ap22dest.getSelectedItem().toString();

			this.maquina2.protocolo.preambulo = Byte.parseByte("1");
			// "011" parses to 11, matching destination "01" plus "1".
			this.maquina2.protocolo.endOrigem = Byte.parseByte("011");
			this.maquina2.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina2.protocolo.quadro = Byte.parseByte("1");
			this.maquina2.protocolo.numAplicativo = Byte.parseByte("1");
			this.maquina2.protocolo.msg = HuffmanText.codeWord(text22.getText());
			this.maquina2.protocolo.tamQuadro = this.maquina2.protocolo.msg.length();
			this.maquina2.protocolo.CRC = this.maquina2.calculaCRC();

			barramentoTexto.setText(this.maquina2.protocolo.ByteString());
			barramento.protocolo = this.maquina2.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 3, application 1, using machine 3's frame.
	 */
	private void ap31SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap31MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap31dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap31MaqDest.getSelectedItem().toString() + ap31dest.getSelectedItem().toString();

			this.maquina3.protocolo.preambulo = Byte.parseByte("1");
			// "100" parses to 100, matching destination "10" plus "0".
			this.maquina3.protocolo.endOrigem = Byte.parseByte("100");
			this.maquina3.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina3.protocolo.quadro = Byte.parseByte("1");
			this.maquina3.protocolo.numAplicativo = Byte.parseByte("0");
			this.maquina3.protocolo.msg = HuffmanText.codeWord(text31.getText());
			this.maquina3.protocolo.tamQuadro = this.maquina3.protocolo.msg.length();
			this.maquina3.protocolo.CRC = this.maquina3.calculaCRC();

			barramentoTexto.setText(this.maquina3.protocolo.ByteString());
			barramento.protocolo = this.maquina3.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 3, application 2; it shares machine 3's frame with application
	 * 1.
	 */
	private void ap32SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap32MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap32dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap32MaqDest.getSelectedItem().toString() + ap32dest.getSelectedItem().toString();

			this.maquina3.protocolo.preambulo = Byte.parseByte("1");
			// "101" parses to 101, matching destination "10" plus "1".
			this.maquina3.protocolo.endOrigem = Byte.parseByte("101");
			this.maquina3.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina3.protocolo.quadro = Byte.parseByte("1");
			this.maquina3.protocolo.numAplicativo = Byte.parseByte("1");
			this.maquina3.protocolo.msg = HuffmanText.codeWord(text32.getText());
			this.maquina3.protocolo.tamQuadro = this.maquina3.protocolo.msg.length();
			this.maquina3.protocolo.CRC = this.maquina3.calculaCRC();

			barramentoTexto.setText(this.maquina3.protocolo.ByteString());
			barramento.protocolo = this.maquina3.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 4, application 1, using machine 4's frame.
	 */
	private void ap41SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap41MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap41dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap41MaqDest.getSelectedItem().toString() + ap41dest.getSelectedItem().toString();

			this.maquina4.protocolo.preambulo = Byte.parseByte("1");
			// "110" parses to 110, matching destination "11" plus "0".
			this.maquina4.protocolo.endOrigem = Byte.parseByte("110");
			this.maquina4.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina4.protocolo.quadro = Byte.parseByte("1");
			this.maquina4.protocolo.numAplicativo = Byte.parseByte("0");
			this.maquina4.protocolo.msg = HuffmanText.codeWord(text41.getText());
			this.maquina4.protocolo.tamQuadro = this.maquina4.protocolo.msg.length();
			this.maquina4.protocolo.CRC = this.maquina4.calculaCRC();

			barramentoTexto.setText(this.maquina4.protocolo.ByteString());
			barramento.protocolo = this.maquina4.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * Composes a frame from machine 4, application 2; it shares machine 4's frame with application
	 * 1.
	 */
	private void ap42SendButtonActionPerformed(ActionEvent evt) {
		if (mensagemComposta)
			sendBarrActionPerformed(evt);
		if (ap42MaqDest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor da maquina de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else if (ap42dest.getSelectedItem().toString().isEmpty())
			JOptionPane.showMessageDialog(null, "O valor do aplicativo de destino esta vazio", " Redes",
					JOptionPane.ERROR_MESSAGE);
		else {
			String endDest = ap42MaqDest.getSelectedItem().toString() + ap42dest.getSelectedItem().toString();

			this.maquina4.protocolo.preambulo = Byte.parseByte("1");
			// "111" parses to 111, the highest address and the one that destination "11" plus "1"
			// produces.
			this.maquina4.protocolo.endOrigem = Byte.parseByte("111");
			this.maquina4.protocolo.endDestino = Byte.parseByte(endDest);
			this.maquina4.protocolo.quadro = Byte.parseByte("1");
			this.maquina4.protocolo.numAplicativo = Byte.parseByte("1");
			this.maquina4.protocolo.msg = HuffmanText.codeWord(text42.getText());
			this.maquina4.protocolo.tamQuadro = this.maquina4.protocolo.msg.length();
			this.maquina4.protocolo.CRC = this.maquina4.calculaCRC();

			barramentoTexto.setText(this.maquina4.protocolo.ByteString());
			barramento.protocolo = this.maquina4.protocolo;

			mensagemComposta = true;
		}
	}

	/**
	 * A single static listener shared by every instance; it disposes whichever window fired the
	 * closing event.
	 */
	private static WindowListener closeWindow = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			e.getWindow().dispose();
		}
	};

}
